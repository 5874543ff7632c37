/*
 * Wraps an AppLovin interstitial for InterstitialHelperBase, with the adView field as its only
 * state; while adView is null, isAdReadyToDisplay reports false. loadInterstitial passes the
 * activity to com.applovin.b.l, builds adView through the library factory, and registers this
 * helper on it twice, once cast to each implemented interface. showInterstitial calls adView.a()
 * only when adView.b() is true, and otherwise just logs. The failure callback, the closing
 * callback, onPause and onDestroy all drop adView, so a fresh load must build a new one before the
 * next show.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.util.Log;

public final class AppLovinInterstitialHelper extends InterstitialHelperBase implements com.applovin.b.c, com.applovin.b.d  {
  private String appKey = null;
  private com.applovin.adview.c adView = null;

  public AppLovinInterstitialHelper(final String key) {
    super();
    appKey = key;
  }

  private void checkAppKey() {
    "".equals(appKey);
  }

  
  @Override protected boolean isAdReadyToDisplay() {    
    if (adView != null) {
    	  return adView.b();
    }
    
    return false;
  }
  
  @Override protected InterstitialRunMode getRunMode() {
    return InterstitialRunMode.RUN_ON_CLOSED;
  }

  @Override protected boolean loadInterstitial(Activity activity) {
    if ( activity != null ) {
      com.applovin.b.l.a(activity);
      
      adView = com.applovin.adview.b.a(com.applovin.b.l.b(activity), activity);
      if (adView != null) {
	      adView.a((com.applovin.b.d)this);
	      adView.a((com.applovin.b.c)this);
      }
      return adView != null;
    } else {
      return false;
    }
  }


  @Override protected boolean showInterstitial() {
    boolean shown = false;
    if ( adView != null ) {
      if (adView.b() ) {
    	adView.a();
        shown = true;
      } else {
        Log.w("AppLovinInterstitialHelper ", "AppLovin interstitial not shown - ad not loaded.");
      }
    } else {
      Log.w("AppLovinInterstitialHelper ", "AppLovin interstitial not shown - mInterstitial is null.");
    }
    return shown;
  }


  @Override public void b(com.applovin.b.a ad) {
  }
 
  @Override
  public void a(int errorCode) {
    checkAppKey();
    adView = null;
    onInterstitialFailed();
  }

	@Override
	public void a(com.applovin.b.a ad) {
    adView = null;
		// Only the closing path clears the base class's currentContext; the failure callback
		// leaves it set.
		currentContext = null;
		onInterstitialClosed();
	}

	@Override
	public void a_(com.applovin.b.a ad) {
		checkAppKey();
	}

	  @Override protected void onPause(Activity activity) {
	    super.onPause(activity);
	    if (adView != null ) {
	    	adView.c();
	    	adView = null;
	    }
	  }

	  @Override public void onDestroy(Activity activity) {
	    super.onDestroy(activity);
	    if (adView != null ) {
	    	adView.c();
	    	adView = null;
	    }
	  }

}
