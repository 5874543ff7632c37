// Stand-in for the AppLovin SDK, which is not in this build: makes interstitial views.
package com.applovin.adview;

import android.app.Activity;

public class b {
    public static c a(com.applovin.b.l sdk, Activity activity) {
        return new c();
    }
}
