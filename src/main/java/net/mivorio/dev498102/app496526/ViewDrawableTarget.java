package net.mivorio.dev498102.app496526;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/** Callback that applies a loaded drawable to a single view reference. */
public final class ViewDrawableTarget implements DrawableCallback {
  
  /** Using a soft reference so that it doesn't tie up memory. */
  private final SoftReference<ImageView> viewRef;
  /**
   * The position this request was made for. It is compared against the view's Integer tag before
   * anything is applied.
   */
  private final int requestTag;

  public ViewDrawableTarget (final ImageView view, final int requestId) {
    viewRef = new SoftReference<ImageView>(view);
    requestTag = requestId;
  }

  @Override public final void onDrawableLoaded (final Drawable drawable) {
    final ImageView view = viewRef.get();
    if ( view != null ) {
      final Object tag = view.getTag();
      if ( tag != null ) {
        if ( tag instanceof Integer ) {
          final int tagInt = ((Integer)tag).intValue();
          // A recycled view carries a newer position tag, so a late result for an old position is
          // dropped. Clearing the tag stops a second delivery from replacing this one.
          if ( tagInt == this.requestTag ) {
            view.setTag(null);
            view.setImageDrawable(drawable);
          }
        }
      }
    }
  }
}
