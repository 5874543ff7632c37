/*
 * Runnable that starts an animation on a view when it runs, for example after a post delay. It
 * holds the view only weakly, so a pending run does not keep a discarded view alive.
 */
package net.mivorio.dev498102.app496526;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final Animation animation;
    private final WeakReference<View> viewRef;

    public AnimationStarter(View view, Animation anim) {
        this.viewRef = new WeakReference<View>(view);
        this.animation = anim;
    }

    @Override
    public final void run() {
        // Returns null once the view has been garbage collected, and the check below then skips
        // the start.
        View view = this.viewRef.get();
        // Views that are gone or already collected are not animated.
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
