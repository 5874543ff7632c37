package net.mivorio.dev498102.app496526;

import android.graphics.drawable.Drawable;

/**
 * A runnable that contains a result to deliver to the callback,
 * when posted on the main/UI thread.
 */
final class DeliverDrawableTask implements Runnable {
  final IconLoadTask loadTask;
  final LoadRequest request;
  final Drawable drawable;

  DeliverDrawableTask (final IconLoadTask loadTask, final LoadRequest myRequest, final Drawable myDrawable) {
    this.loadTask = loadTask;
    this.request = myRequest;
    this.drawable = myDrawable;
  }
  /**
   * Runs on the main handler's thread, so the callback can update views. The drawable itself was
   * loaded on the worker thread.
   */
  @Override public final void run () {
    if ( request.callback != null ) {
      request.callback.onDrawableLoaded(drawable);
    }
  }
}
