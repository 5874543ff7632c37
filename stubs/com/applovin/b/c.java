// Stand-in for the AppLovin SDK, which is not in this build: listens for an ad's load.
package com.applovin.b;

public interface c {
    /** The ad was received. */
    void b(a ad);

    /** The ad failed to load, with an error code. */
    void a(int code);
}
