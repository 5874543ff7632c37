/*
 * Promo network that refuses every request. shouldShow and show return false, bindView binds
 * nothing and returns false, and the layout id is 0, so a fallback search that reaches it finds no
 * matching view.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpNetworkD extends PromoBase {
    @Override
    protected final boolean shouldShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean bindView(Activity activity, View promoView) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup root, LayoutMode mode) {
        return false;
    }
}
