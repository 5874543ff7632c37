package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class PromoBase {
	FallbackListener fallbackListener = null;
	boolean isShown = false;
	private boolean dismissed = false;

	/**
	 * @return - layout res id of ad to create.
	 */
	protected abstract int getLayoutId();

    /** Check to see if promo should be shown */
	protected abstract boolean shouldShow();

	/**
	 * @param view - view to bind.
	 * @return true on success.
	 */
	protected abstract boolean bindView(Activity activity, View view);

	/**
	 * Override to perform tasks on pause.
	 */
	protected void onPause(Activity activity) {
	}

	/**
	 * Override to perform tasks on prepare.
	 */
	protected void onPrepare(Activity activity) {
	}

	/**
	 * Override to perform tasks on resume.
	 */
	protected void onResume(Activity activity) {
	}

	/**
	 * @param parent - parent of promo view.
	 * @param mode - positioning.
	 * @return true if a promo view was added.
	 */
	public boolean show(Activity activity, ViewGroup parent, LayoutMode mode) {
		// Nothing can be inflated or attached without both an activity and a parent, so no view is
		// added.
		if ((activity == null) || (parent == null))
			return false;
		LayoutInflater inflater = activity.getLayoutInflater();
		int layoutId = getLayoutId();
		boolean success = false;
		View view = null;
		// shouldShow() is checked first. When it returns false, no layout is inflated and show
		// returns false.
		if (shouldShow() && (inflater != null)) {
			// Inflated with a null root, so the layout_ attributes on the layout's root are not
			// applied before addView.
			view = inflater.inflate(layoutId, null);
			if ((view != null) && !bindView(activity, view)) {
				view = null;
			}
		}
		if (view != null) {
			parent.addView(view);
			// Slide the promo out of view after 20 seconds.
			switch (mode) {
				case DOWN:
					if (AppUtils.isPromoAutoHideEnabled(activity)) {
						final Handler handler = new Handler();
						// Moves the view by its own full height: +1.0 slides it downward here, and
						// the UP case uses -1.0. The slide lasts 500 ms and speeds up as it goes.
						final TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0F);
						anim.setDuration(500L);
						final AccelerateInterpolator interpolator = new AccelerateInterpolator(1.0F);
						anim.setInterpolator(interpolator);
						final HidingAnimationListener closer = new HidingAnimationListener(view);
						anim.setAnimationListener(closer);
						handler.postDelayed(new AnimationStarter(view, anim), 2000 * 10L);
					}
					break;
				case UP:
					if (AppUtils.isPromoAutoHideEnabled(activity)) {
						final Handler handler = new Handler();
						final TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0F);
						anim.setDuration(500L);
						final AccelerateInterpolator interpolator = new AccelerateInterpolator(1.0F);
						anim.setInterpolator(interpolator);
						final HidingAnimationListener closer = new HidingAnimationListener(view);
						anim.setAnimationListener(closer);
						handler.postDelayed(new AnimationStarter(view, anim), 2000 * 10L);
					}
					break;
			}
			// Success means a view was added, whether or not an auto-hide was scheduled.
			success = true;
		}
		return success;
	}
}
