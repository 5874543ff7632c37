/*
 * A PromoBase that never shows anything: shouldShow and bindView return false, and show returns
 * false without inflating a view or touching the parent.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullPromo extends PromoBase {
	@Override
	protected int getLayoutId() {
		return 0;
	}

    @Override
    protected boolean shouldShow() { return false; }

	@Override
	protected boolean bindView(Activity activity, View view) {
		return false;
	}

    @Override
    public boolean show(Activity activity, ViewGroup parent, LayoutMode mode) {
        return false;
    }
}
