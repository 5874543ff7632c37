package net.mivorio.dev498102.app496526;

import android.app.Activity;

public final class ActivityInitializer {
	/** Prepares the ad networks for the new screen and loads its interstitial. */
	static void initialize(Activity activity) {
		AdManager.onPrepare(activity);
		AdManagerUtil.interstitial(activity).load(activity);
	}
}
