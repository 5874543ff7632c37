/*
 * Download requests from the WebView are not downloaded here; each leaves the app as an
 * ACTION_VIEW intent for its URL.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download's URL to the app that views it. */
final class WebsiteDownloadListener implements DownloadListener {
	private final Activity activity;

	WebsiteDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used; the user agent, content disposition, MIME type and length are
		// dropped.
		ActivityLauncher.launch(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
