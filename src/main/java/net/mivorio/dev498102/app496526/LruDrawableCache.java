/*
 * Stores icons as bitmaps in Picasso's LruCache, keyed by the decimal string of the position; for
 * example, position 7 uses key "7". getDrawable wraps the stored bitmap in a new BitmapDrawable
 * built with the weakly held context's resources. It returns null when the bitmap is missing or
 * the context has been collected.
 */
package net.mivorio.dev498102.app496526;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * Simple Least Recently Used (LRU) cache for holding icon images in memory.
 */
public final class LruDrawableCache implements DrawableCache {
  
  private final LruCache lruCache;

	private WeakReference<Context> contextRef = null;
  
  public LruDrawableCache (final Context c) {
    super();
    lruCache = new LruCache(c);
		contextRef = new WeakReference<Context>(c); 
  }
  
  /**
   * @inheritDoc
   */
  @Override
  public Drawable getDrawable(int key) {
    final Bitmap bitmap = lruCache.get( Integer.toString(key) );
		Context ctx = null;
		Resources res = null;
		if (contextRef != null) {
			ctx = contextRef.get();
			if (ctx != null) {
				res = ctx.getResources();
			}
		}
    if ( (bitmap != null) && (res != null) ) {
      return new BitmapDrawable(res, bitmap);
    } else {
      return null;
    }
  }

  /**
   * @inheritDoc
   */
  @Override
  public void putDrawable(int position, Drawable drawable) {
    final Bitmap bitmap;
    // A BitmapDrawable gives up its bitmap directly. Any other drawable is rasterized into a new
    // ARGB_8888 bitmap at its intrinsic size, so the cache only ever holds bitmaps.
    if ( drawable instanceof BitmapDrawable ) {
      final BitmapDrawable bmpDrawable = (BitmapDrawable)drawable;
      bitmap = bmpDrawable.getBitmap();
    } else {
      int width = drawable.getIntrinsicWidth();
      // Drawables without an intrinsic size report -1, and this clamps each side to 1 so
      // createBitmap gets a valid size, for example a 1x1 bitmap.
      if ( width <= 0 ) {
        width = 1;
      }
      int height = drawable.getIntrinsicHeight();
      if ( height <= 0 ) {
        height = 1;
      }
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }
    if ( bitmap != null ) {
      final String key = Integer.toString(position);
      lruCache.set(key, bitmap);
    }
  }

  /**
   * @inheritDoc
   */
  @Override
  public boolean containsDrawable(int key) {
    // Presence is tested with a real get, which on an LRU cache also counts as a use.
    return (lruCache.get( Integer.toString(key) ) != null);
  }
}
