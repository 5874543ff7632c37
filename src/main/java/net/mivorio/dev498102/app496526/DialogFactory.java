/*
 * Builds the error dialog that WebsiteViewClient asks for with showDialog(0) when a page fails to
 * load; OK just closes it.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogFactory {
	/** Dialog 0: the page could not be loaded. */
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
