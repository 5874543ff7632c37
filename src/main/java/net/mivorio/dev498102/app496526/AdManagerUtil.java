package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.content.Context;

/** Holds the app's one AdManager and its one interstitial, and runs launches through them. */
public final class AdManagerUtil {
  static final AdManager adManager = new AdManager();
  private static InterstitialHelperBase interstitial = null;

  static InterstitialHelperBase interstitial (final Context context) {
    if (interstitial == null) {
      interstitial = new AppLovinInterstitialHelper(context.getString(R.string.applovin_sdk_key));
    }
    return interstitial;
  }

  /** The next screen's promo fallback chain starts over. */
  static void beforeLaunch () {
    adManager.reset();
  }

  /** Runs the launch once the interstitial, if one is ready, has been shown and closed. */
  static void launch (final Activity activity, final Runnable launch) {
    interstitial(activity).launch(launch);
  }
}
