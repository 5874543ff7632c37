package net.mivorio.dev498102.app496526;

import android.graphics.drawable.Drawable;

/** Handles a callback with a Drawable object. */
public interface DrawableCallback {
	/** Applies the loaded drawable. */
  public void onDrawableLoaded (Drawable drawable);
}
