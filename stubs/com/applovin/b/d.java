// Stand-in for the AppLovin SDK, which is not in this build: listens for an ad's display.
package com.applovin.b;

public interface d {
    /** The ad was displayed. */
    void a_(a ad);

    /** The ad was hidden. */
    void a(a ad);
}
