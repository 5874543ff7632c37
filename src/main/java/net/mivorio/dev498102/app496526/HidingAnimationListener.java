/*
 * One listener per animated view. Only the end of the animation matters; start and repeat do
 * nothing.
 */
package net.mivorio.dev498102.app496526;

import android.view.View;
import android.view.animation.Animation;

/** Makes the view GONE once its slide-out animation ends. */
final class HidingAnimationListener implements Animation.AnimationListener {
    private final View view;

    HidingAnimationListener(View view) {
        this.view = view;
    }

    @Override public final void onAnimationStart(Animation animation) {
    }

    @Override public final void onAnimationRepeat(Animation animation) {
    }

    @Override public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also stops taking up room in its layout.
        view.setVisibility(View.GONE);
    }
}
