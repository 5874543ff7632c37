package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web and file pages in the WebView and hands any other link (mailto:, tel:, market: ...)
 * to the app that views it; a page that fails to load shows dialog 0.
 */
final class WebsiteViewClient extends WebViewClient {
	private final Activity activity;

	WebsiteViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		final Uri uri = Uri.parse(url);
		final String scheme = uri.getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
			return false;
		}
		ActivityLauncher.launch(activity, new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}

	@Override public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showDialog(0);
	}
}
