/*
 * Drains the loader's shared request queue on the background thread. A position that is already
 * cached is answered by posting a DeliverCachedTask to the loader's handler. Otherwise the icon is
 * read from the loader's TypedArray, stored in the cache, and posted in a DeliverDrawableTask, so
 * callbacks run on the handler's thread.
 */
package net.mivorio.dev498102.app496526;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * A runnable that looks for a load request, loads it,
 * then triggers the {@link DrawableCallback}.
 */
final class IconLoadTask implements Runnable {
  
  final IconLoader loader;

  IconLoadTask (final IconLoader loader) { this.loader = loader; }

	@Override public final void run () {
		// The lock is on the single runnable that every loader thread shares, so a replacement
		// thread cannot drain the queue at the same time as an older one.
		synchronized ( this ) {
			while (loader.queue.size() > 0) {
				final LoadRequest req = loader.queue.remove(0);
				if ( req != null ) {

					if ( (loader.cache.containsDrawable(req.position)) 
							&& (loader.cache.getDrawable(req.position) != null) ) {
						loader.mainHandler.post(new DeliverCachedTask(this, req));
					} else {

						Context context = null;
						if (loader.contextRef != null) {
							context = loader.contextRef.get();
						}
						TypedArray icons = null;
						if (loader.iconsRef != null) {
							icons = loader.iconsRef.get();
						}
						
						if (icons == null && context != null) {
							loader.reloadIcons(context.getResources());
							if (loader.iconsRef != null) {
								icons = loader.iconsRef.get();
							}
						}
						
						if (context != null && icons != null) {
							// Positions below 0, at or above 0x00FFFFFF, or past the icon array's
							// length are dropped without any callback, so their views stay blank.
							if ((req != null) && (req.position >= 0) && (req.position < 0x00FFFFFF)) {
								if (req.position < icons.length()) {
									// the resource may still be missing
									Drawable drawable = null;
			    					try {
										drawable = icons.getDrawable(req.position);
			    					} catch (Resources.NotFoundException nfe) {
			    					}
									if (drawable != null) {
										loader.cache.putDrawable(req.position, drawable);
  	                  loader.mainHandler.post(new DeliverDrawableTask(this, req, drawable));
									}
								}
							}
						}
						
					}
					
				}
				
			}
		}
  }
}
