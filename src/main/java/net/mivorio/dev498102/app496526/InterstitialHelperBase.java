package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.content.Context;

/**
 * Loads an interstitial for the current screen and shows it before a launch. A launch held back
 * by a shown interstitial runs when the interstitial closes or fails.
 */
public abstract class InterstitialHelperBase {
  /** The context of the last load; subclasses drop it when an interstitial closes. */
  Context currentContext = null;
  private Runnable pendingLaunch = null;

  protected abstract boolean isAdReadyToDisplay();

  protected abstract InterstitialRunMode getRunMode();

  protected abstract boolean loadInterstitial(Activity activity);

  protected abstract boolean showInterstitial();

  public final boolean load(final Activity activity) {
    currentContext = activity;
    return loadInterstitial(activity);
  }

  /** Shows a ready interstitial before the launch, else runs the launch at once. */
  public final void launch(final Runnable launch) {
    if (isAdReadyToDisplay() && (getRunMode() == InterstitialRunMode.RUN_ON_CLOSED)) {
      // Held before showing, as the interstitial may close while it is being shown.
      pendingLaunch = launch;
      if (showInterstitial()) {
        return;
      }
      pendingLaunch = null;
    }
    launch.run();
  }

  protected void onPause(final Activity activity) {
  }

  public void onDestroy(final Activity activity) {
  }

  protected final void onInterstitialFailed() {
    runPendingLaunch();
  }

  protected final void onInterstitialClosed() {
    runPendingLaunch();
  }

  private void runPendingLaunch() {
    final Runnable launch = pendingLaunch;
    pendingLaunch = null;
    if (launch != null) {
      launch.run();
    }
  }
}
