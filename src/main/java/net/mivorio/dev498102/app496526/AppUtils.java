package net.mivorio.dev498102.app496526;

import android.app.Activity;

public final class AppUtils {
	/** Whether promos slide out of view some time after they are shown. */
	static boolean isPromoAutoHideEnabled(Activity activity) {
		return activity.getResources().getBoolean(R.bool.promo_auto_hide_enabled);
	}
}
