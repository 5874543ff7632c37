package net.mivorio.dev498102.app496526;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the screen's refresh progress while a page loads, and hides it when the page is done. */
final class WebsiteChromeClient extends WebChromeClient {
	private final RefreshProgressHost host;

	WebsiteChromeClient(RefreshProgressHost host) {
		this.host = host;
	}

	@Override public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100) {
			host.showRefreshProgress();
		} else {
			host.hideRefreshProgress();
		}
	}
}
