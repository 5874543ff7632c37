/*
 * Runs one screen of web content in a WebView under an ActionBarSherlock action bar. onCreate sets
 * up the bar and the WebView, then picks what to show: a page named by the NAVIGATION_PAGE extra
 * under the Website307635 asset folder, else saved WebView state, else the URL held in a string
 * resource. Once the options menu is built, the refresh item is kept in refreshItem so the
 * RefreshProgressHost calls can swap in a progress view. Lifecycle callbacks go to ActivityHooks,
 * and pause and resume also pause the WebView and cookie syncing.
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

public class Website307635 extends SherlockActivity implements RefreshProgressHost {
	/**
	 * Built once in the static initializer and shared by all instances; onCreate uses it to look
	 * up the "button_grid" drawable by name for the home button.
	 */
	private static DrawableFinder drawableFinder;
    /**
     * -1 marks a style not yet chosen: onCreate resolves one through ActionBarHelper only while
     * the value is -1, and onStart reapplies the stored value on every start.
     */
    int actionBarStyle = -1;
    WebView webView;
    private MenuItem refreshItem;
    private int pendingStyle = -1;
    boolean unusedFlag = false;
	boolean progressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	static {
		drawableFinder = new DrawableFinder();
	}
	
	// Calls a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
	    if (webView != null) {
	        try {
	            // getMethod sees public methods only; when the WebView class has no such method,
	            // or the invoked method throws, the exception is caught and the call quietly does
	            // nothing.
	            Method method = WebView.class.getMethod(methodName);
	            method.invoke(webView);
	        } catch (NoSuchMethodException e) {
	        } catch (IllegalAccessException e) {
	        } catch (InvocationTargetException e) {
	        }
	    }
	}
	
    /**
     * Shows an indeterminate progress indicator by replacing the refresh action with a custom component.
     */
    public final void showRefreshProgress() {
        // Until onCreateOptionsMenu has run, refreshItem is null and this call has no effect.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Restores the standard refresh action if an indeterminate progress indicator is shown.
     */
    public final void hideRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }
    
    @Override
    public void onBackPressed() {
		ActivityHooks.onActivityBackPressed(this);
    	super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website307635);
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.resolveActionBarStyle(this);
        }
        final ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.configureHomeButton(bar, false, drawableFinder.findByName(this, "button_grid"));
            ActionBarHelper.applyActionBarStyle(this, bar, actionBarStyle);
        }
        
        // Has to come before onPause and onResume, which use CookieSyncManager.getInstance().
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
		// Enable plugins
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			// PluginState first appears in API 8, one level above ECLAIR_MR1, so on older devices
			// plugins are left untouched.
			@SuppressWarnings("deprecation")
			WebSettings.PluginState state = WebSettings.PluginState.ON;
			webView.getSettings().setPluginState(state);
		}
        // The single zoomEnabled flag sets all four options, so zoom controls, overview mode and
        // wide viewport change together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new WebsiteDownloadListener(this));
        
        String url = "";
        // Load the requested page from the bundled assets if one was given, else restore
        // the saved state or load the start page.
        Intent i = getIntent();
        if (i != null) {
            url = i.getStringExtra("net.mivorio.dev498102.app496526.NAVIGATION_PAGE");
        }
        if (url != null && !url.equals("")) {
            url = "file:///android_asset/Website307635" + url;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website307635_webview_content));
        }
        
        ActivityHooks.setUpContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
        ActivityInitializer.initialize(this);
    }    
    
    @Override
    protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Dialog id 0 is the only one built here; every other id falls through to the superclass.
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
		// The refresh item is looked up after both resources are inflated, so either may define
		// it; when none does, refreshItem stays null and the progress calls are no-ops.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressOnCreate) {
		    showRefreshProgress();
		}
        return super.onCreateOptionsMenu(menu);
    }

	@Override protected void onDestroy() {
		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();		
	}

    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back moves one page back; at the first page the key goes
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
                // Items other than refresh are offered to ActionBarHelper, then to the superclass;
                // false is returned only when both decline.
                if (!ActionBarHelper.handleOptionsItemSelected(this, item) && !super.onOptionsItemSelected(item)) {
                        handled = false;
                }
        }
        return handled;
    }

	@Override protected void onPause() {
		ActivityHooks.onActivityPause(this);
		super.onPause();
	    invokeWebViewMethod("onPause");
	    CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    super.onPrepareDialog(id, dialog);
	}

	@Override protected void onResume() {
	    super.onResume();
	    invokeWebViewMethod("onResume");
	    CookieSyncManager.getInstance().startSync();
		ActivityHooks.onActivityResume(this);
	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Puts the WebView's history into the bundle that onCreate later passes to restoreState
    	// when there is no page extra.
    	webView.saveState(outState);
    }
	
	@Override protected void onStart() {
		super.onStart();    		
		ActivityHooks.onActivityStart(this);
        ActionBarHelper.updateActionBarStyle(getSupportActionBar(), actionBarStyle);
	}
	
	@Override protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}
}
