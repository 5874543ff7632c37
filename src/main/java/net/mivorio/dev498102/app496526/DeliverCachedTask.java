package net.mivorio.dev498102.app496526;

import android.graphics.drawable.Drawable;

/**
 * A runnable that delivers a cached drawable to the callback,
 * when posted on the main/UI thread.
 */
final class DeliverCachedTask implements Runnable {
  final IconLoadTask loadTask;
  final LoadRequest request;

  DeliverCachedTask (final IconLoadTask loadTask, final LoadRequest myRequest) {
    this.loadTask = loadTask;
    this.request = myRequest;
  }
  /**
   * Reads the cache again here instead of carrying a drawable. If the entry was evicted in the
   * meantime, nothing is delivered.
   */
  @Override public final void run () {
    if ( request.callback != null ) {
      final Drawable drawable = loadTask.loader.cache.getDrawable(request.position);
      if ( drawable != null ) {
        request.callback.onDrawableLoaded(drawable);
      }
    }
  }
}
