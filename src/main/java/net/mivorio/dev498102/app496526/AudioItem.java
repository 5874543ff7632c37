package net.mivorio.dev498102.app496526;

import android.os.Parcel;
import android.os.Parcelable;

/** An audio item; it carries no fields through a parcel, as AudioItemCreator reads none. */
public final class AudioItem implements Parcelable {
  public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

  @Override public final int describeContents () {
    return 0;
  }

  @Override public final void writeToParcel (final Parcel dest, final int flags) {
  }
}
