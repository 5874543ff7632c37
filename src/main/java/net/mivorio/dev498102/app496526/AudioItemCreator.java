/*
 * Parcelable creator that reads nothing from the parcel: createFromParcel always returns a fresh
 * default AudioItem.
 */
package net.mivorio.dev498102.app496526;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates items from a parcel. */
final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
  @Override public final AudioItem createFromParcel (final Parcel source) {
    return new AudioItem();
  }
  @Override public final AudioItem[] newArray (final int size) {
    return new AudioItem[size];
  }
}
