package net.mivorio.dev498102.app496526;

import android.view.View;

public final class ViewUtil {
	/** The view with the given id inside root (root itself included), or null. */
	static View findView(View root, int id) {
		return root.findViewById(id);
	}
}
