// Stand-in base for the ad-network adapters whose SDKs are not in this build: a promo that never
// shows, binds or reports a view.
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.view.View;

abstract class AbsentNetworkPromo extends PromoBase {
    @Override protected final int getLayoutId() {
        return 0;
    }

    @Override protected final boolean shouldShow() {
        return false;
    }

    @Override protected final boolean bindView(Activity activity, View view) {
        return false;
    }
}
