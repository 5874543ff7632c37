// Stand-in for the AppLovin SDK, which is not in this build: the SDK instance.
package com.applovin.b;

import android.content.Context;

public class l {
    private static final l instance = new l();

    /** Initializes the SDK; the stand-in has nothing to set up. */
    public static void a(Context context) {
    }

    public static l b(Context context) {
        return instance;
    }
}
