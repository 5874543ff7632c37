/*
 * Shows one web page in a WebView and keeps it in step with the activity lifecycle. onCreate
 * styles the action bar through ActionBarHelper and gives the WebView chrome, page and download
 * handlers built on this activity. It then loads an asset page named by an intent extra, or else
 * restores saved state, or else loads a URL from string resources. Pause and resume reach
 * ActivityHooks, the WebView and cookie sync, and the back key walks page history first. The
 * refresh item can show progress only after onCreateOptionsMenu has set refreshItem.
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

public class Website307642 extends SherlockActivity implements RefreshProgressHost {

	/**
	 * Static, so every instance of this class shares one finder; here it only looks up the
	 * button_grid drawable for the home button.
	 */
	private static DrawableFinder drawableFinder = new DrawableFinder();

    WebView webView;
    /**
     * Set in onCreateOptionsMenu and null before then, so show and hide progress calls made
     * earlier change nothing.
     */
    private MenuItem refreshItem;
    /**
     * -1 means no style has been chosen yet, so onCreate asks ActionBarHelper for one.
     */
    int actionBarStyle = -1;
    private int cachedIndex = -1;
    boolean pendingFlag = false;
    /**
     * Read when the menu is built: if true, the new refresh item gets the progress view at once,
     * so progress started before the menu existed still appears.
     */
    boolean showProgress = false;
    /**
     * Read only in onCreate, so it takes effect only if it is true before the WebView is set up.
     */
    boolean geolocationEnabled = false;
    /**
     * One switch for four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by reflection; ignored where the method is unavailable.
    private void invokeWebViewMethod(String methodName) {
        // webView stays null until onCreate finds it, so an earlier call does nothing instead of
        // throwing.
        if (webView != null) {
            try {
                // getMethod finds only public no-argument methods, and an exception thrown inside
                // the called method arrives wrapped in InvocationTargetException and is dropped,
                // so callers never learn whether the call ran.
                Method toInvoke = WebView.class.getMethod(methodName);
                toInvoke.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * With no menu yet this returns quietly, and only showProgress carries the request to the menu
     * built later.
     */
    public final void showRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    public final void hideRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
		// The hook runs before super, because the default back handling may finish the activity.
		ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.website307642);
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.resolveActionBarStyle(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configureHomeButton(actionBar, false, drawableFinder.findByName(this, "button_grid"));
            ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
        }
        // CookieSyncManager.getInstance in onResume and onPause needs this instance, which exists
        // because onCreate always runs before those callbacks.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebsiteChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebsiteViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Uses the app's private data folder, so for package a.b this gives
        // /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Set only above ECLAIR_MR1 (API 7), because setPluginState first appeared in API 8.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new WebsiteDownloadListener(this));
        // Starts empty so that a missing intent falls through to the later branches, and
        // getStringExtra returns null when the extra is absent, which the next check also covers.
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("net.mivorio.dev498102.app496526.NAVIGATION_PAGE");
        }
        if (url != null && !url.equals("")) {
            url = "file:///android_asset/Website307642" + url;
            webView.loadUrl(url);
        } else if (bundle != null) {
            webView.restoreState(bundle);
        } else {
            // This is a fresh start with no extra and no saved state, and the resource string is
            // loaded as given, without the asset prefix.
            url = getString(R.string.Website307642_webview_content);
            webView.loadUrl(url);
        }
        ActivityHooks.setUpContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
        ActivityInitializer.initialize(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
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
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // Looked up after both inflations; if neither menu defines refresh, this stays null and
        // progress calls do nothing.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgress) {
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
        boolean handled;
        // While history exists, back goes one page back and the key is consumed; only at the first
        // page does the activity's own back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            break;
        default:
            // Other items go to ActionBarHelper first, then to super, and the result is false only
            // when neither takes the item.
            if (!ActionBarHelper.handleOptionsItemSelected(this, item) && !super.onOptionsItemSelected(item)) {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    protected void onPause() {
		ActivityHooks.onActivityPause(this);
        super.onPause();
        // The WebView pauses after super and before cookie sync stops, the reverse of onResume.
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
        // The WebView state is stored beside the platform's. onCreate reads it back only when no
        // navigation extra is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
		ActivityHooks.onActivityStart(this);
        // Reapplies the style chosen in onCreate each time the activity becomes visible.
        ActionBarHelper.updateActionBarStyle(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
		ActivityHooks.onActivityStop(this);
    }
}
