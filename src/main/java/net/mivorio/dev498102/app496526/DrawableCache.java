package net.mivorio.dev498102.app496526;

import android.graphics.drawable.Drawable;

/** A place to hold drawables. */
public interface DrawableCache {
	/** Returns a drawable, if one is cached with the given id. */
  public Drawable getDrawable (int key);
	/** Saves a drawable in the cache. */
  public void putDrawable (int key, Drawable drawable);
	/** Indicates whether the cache already contains a drawable with the given id. */
  public boolean containsDrawable (int key);
}
