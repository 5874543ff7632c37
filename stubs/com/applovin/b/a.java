// Stand-in for the AppLovin SDK, which is not in this build: an interstitial ad, with no content.
package com.applovin.b;

public class a {
}
