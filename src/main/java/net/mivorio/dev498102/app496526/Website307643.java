/*
 * An Android screen that shows web content in one WebView, with an action bar and an options menu
 * that has a refresh item. onCreate sets the action bar style and the WebView's clients, download
 * listener, storage, script and zoom settings. It then picks what to load: an asset page named by
 * an intent extra, the WebView state saved in the bundle, or a URL held in a string resource.
 * Lifecycle callbacks pass through to ActivityHooks and also pause or resume the WebView and
 * cookie syncing. The refresh spinner methods do nothing until onCreateOptionsMenu has stored the
 * refresh item.
 */
package net.mivorio.dev498102.app496526;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website307643 extends SherlockActivity implements RefreshProgressHost {

	WebView webView; 
	private static DrawableFinder drawableFinder = new DrawableFinder();
	/**
	 * -1 means not resolved yet. onCreate resolves it at most once, and onStart applies the
	 * resolved value again on every start.
	 */
	int actionBarStyle = -1;
	/**
	 * Null until onCreateOptionsMenu runs, so showRefreshProgress and hideRefreshProgress do
	 * nothing before the menu exists.
	 */
	private MenuItem refreshItem;
	private int unusedStyle = -1;
	boolean pendingReload = false;
	/**
	 * Read only in onCreateOptionsMenu: if it is true at that point, the spinner goes onto the
	 * refresh item as soon as the item is found.
	 */
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	/**
	 * One flag drives all four zoom and viewport settings in onCreate, so they are switched on or
	 * off together.
	 */
	private boolean zoomControlsEnabled = true;

	// Calls a no-argument WebView method by name, if it exists on this platform version
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			Method method = null;
			try {
				// Any failure is swallowed silently, whether the lookup fails, access is denied,
				// or the WebView method itself throws, so a pause or resume can be skipped without
				// notice.
				method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Add or replace indeterminate progress in the action bar with a progress spinner.
	 * Any existing View previously added as an Action View is removed.
	 */
	public final void showRefreshProgress() {
		if (refreshItem != null) {
			// Calling this again just sets the same progress layout again.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Remove indeterminate progress
	 */
	public final void hideRefreshProgress() {
		if (refreshItem != null) {
			// With no action view set, the item shows its normal menu icon again.
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// The hook runs before the default handling, which may finish the activity.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website307643);

		// Resolved only while still -1, so a value already set is kept.
		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.resolveActionBarStyle(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// The home button drawable is looked up by resource name through the finder shared by
			// all instances.
			ActionBarHelper.configureHomeButton(actionBar, false, drawableFinder.findByName(this, "button_grid"));
			ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
		}
		// Must run before onResume and onPause, which call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this); 
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebsiteChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebsiteViewClient(this)); 
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7, so plugins are switched on only from API 8 up.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState( WebSettings.PluginState.ON );
		}
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
		webView.setDownloadListener(new WebsiteDownloadListener(this));

		// getStringExtra returns null when the extra is missing, hence the null check below.
		String pageName = "";
		Intent i = getIntent();
		if (i != null) {
			pageName = i.getStringExtra("net.mivorio.dev498102.app496526.NAVIGATION_PAGE");
		}
		if (pageName != null && !pageName.equals("")) {
			String url = "file:///android_asset/Website307643" + pageName;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website307643_webview_content));
		}
		ActivityHooks.setUpContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		ActivityInitializer.initialize(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		// Only id 0 is built here. Other ids fall back to Activity's default, which returns null.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		// Both menus inflate into the same Menu. If neither defines R.id.refresh, findItem returns
		// null and the progress methods stay no-ops.
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		// Remember refresh item
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) {
			showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first. Only when there is no history does the key
		// reach the activity, leading to onBackPressed and its hook.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;

		switch (item.getItemId()) {
		// Reported as handled even when webView is null.
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;
			break;
		default:
			// Other items go to the shared helper first, and to the superclass only if the helper
			// declines.
			handled = ActionBarHelper.handleOptionsItemSelected(this, item);
			if (!handled) {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// The hook runs before super.onPause, then the WebView is paused and cookie sync stopped.
		// onResume does these steps in the reverse order.
		ActivityHooks.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history in the bundle that onCreate later passes to restoreState when
		// no page extra is given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onActivityStart(this);
		// Applies again the style resolved in onCreate.
		ActionBarHelper.updateActionBarStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}
}
