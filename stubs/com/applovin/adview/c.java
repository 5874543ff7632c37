// Stand-in for the AppLovin SDK, which is not in this build: an interstitial view. Its ad loads at
// once; shown, it is displayed and then hidden, as there is no ad to watch.
package com.applovin.adview;

import com.applovin.b.a;
import com.applovin.b.d;

public class c {
    private final a ad = new a();
    private d displayListener = null;
    private boolean ready = true;

    public void a(d listener) {
        displayListener = listener;
    }

    /** Registers the load listener, which hears at once that the ad was received. */
    public void a(com.applovin.b.c listener) {
        listener.b(ad);
    }

    /** Whether the ad is ready to show. */
    public boolean b() {
        return ready;
    }

    /** Shows the ad. */
    public void a() {
        ready = false;
        if (displayListener != null) {
            displayListener.a_(ad);
            displayListener.a(ad);
        }
    }

    /** Dismisses the ad. */
    public void c() {
        ready = false;
    }
}
