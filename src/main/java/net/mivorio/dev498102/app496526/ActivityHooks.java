package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.widget.LinearLayout;

/** Hands the screens' lifecycle calls on to the ad networks and the interstitial. */
public final class ActivityHooks {
	static void onActivityPause(Activity activity) {
		AdManager.onPause(activity);
		AdManagerUtil.interstitial(activity).onPause(activity);
	}

	static void onActivityResume(Activity activity) {
		AdManager.onResume(activity);
	}

	static void onActivityStart(Activity activity) {
		AdManager.inspectNetworks();
	}

	static void onActivityStop(Activity activity) {
		AdManager.inspectNetworksAgain();
	}

	static void onActivityBackPressed(Activity activity) {
		AdManager.placeholder();
	}

	static void onActivityDestroy(Activity activity) {
		AdManagerUtil.interstitial(activity).onDestroy(activity);
	}

	/** Gives the screen's content layout its promo; no ad network is enabled in this build. */
	static void setUpContentLayout(Activity activity, LinearLayout layout, LayoutMode mode) {
		final PromoBase promo = new NullPromo();
		promo.fallbackListener = AdManagerUtil.adManager;
		promo.show(activity, layout, mode);
	}
}
