package net.mivorio.dev498102.app496526;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Used with auxiliary classes to load icons in a background thread. */
public final class IconLoader {

  /**
   * Created on the thread that builds the loader, so posted results run on that thread, which is
   * the UI thread when the adapter builds it.
   */
  final Handler mainHandler = new Handler();
  final IconLoadTask loaderRunnable = new IconLoadTask(this);
  WeakReference<Context> contextRef = null;
	// save the icons array so that we don't have to reload TypedArray each time 
	// (to avoid running out of memory)
	WeakReference<TypedArray> iconsRef = null;
	private int iconsResId = 0;
  
  /** Pending load requests. */
  final ArrayList<LoadRequest> queue;

  final DrawableCache cache;

  /**
   * A Thread can be started only once. The adapter replaces this one with a new Thread on the same
   * runnable after it has terminated.
   */
  Thread loaderThread = new Thread(loaderRunnable);

	/**
   * @param c - a memory cache for drawables.
   * @param ctx - a Context to use to retrieve resources.
	 */
	IconLoader (final DrawableCache c, final Context ctx) {
		super();
    this.cache = c;
    this.queue = new ArrayList<LoadRequest>();
		iconsResId = R.array.activity_000_icons;
		contextRef = new WeakReference<Context>(ctx);
		final Resources res = ctx.getResources();
		if (res != null) {
			iconsRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_000_icons));
		}
	}
	
  /**
   * Recycles the icons array inflated from resources.
   * 
   * This does NOT flush the cache used to save the icons/drawables.
   */
	public void recycleIcons () {
		if (iconsRef != null) {
			// The array is held weakly and may already have been collected. In that case there is
			// nothing to recycle.
			final TypedArray icons = iconsRef.get();
			if (icons != null) {
				icons.recycle();
			}
		}
	}
	
	/**
   * Recycles the current icons array and reloads it from the given resources.
	 */
	public void reloadIcons (final Resources res) {
		// The old array is recycled before a new one is obtained.
		recycleIcons();
		if (res != null) {
			iconsRef = new WeakReference<TypedArray>(res.obtainTypedArray(iconsResId));
		}
	}

}
