/*
 * Opens three website screens as a tap on the dashboard does, then drives each through its WebView
 * shadow, menu items and key events. The tests cover the start page, the navigation-page extra,
 * state restored after recreation, refresh, back and the home icon. They also cover the progress
 * view, outgoing view intents and the load-error dialog. The helpers find a screen's cell by class
 * name and walk view trees for a view by type and text.
 */
package net.mivorio.dev498102.app496526;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The website screens, one of each of the three families, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {
  /**
   * One screen of each of the three families, named as in the class-names array.
   */
  private static final List<String> SCREENS = Arrays.asList("Website307634", "Website307639", "Website307643");

  /** Taps the screen's cell on the dashboard and starts the intent that the tap sent. */
  private static ActivityController<? extends Activity> openFromDashboard(String screen) throws Exception {
    final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    // The cell is the screen's index in the class-names array, the same index the dashboard's
    // click handler reads.
    final int cell = Arrays.asList(dashboard.getClassNamesArray(dashboard)).indexOf(screen);
    final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
    grid.performItemClick(null, cell, cell);
    final Intent intent = shadowOf(dashboard).getNextStartedActivity();
    // Builds the activity class the intent names, passing the intent, so the screen sees what the
    // dashboard sent.
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
  }

  private static Activity open(String screen) throws Exception {
    return openFromDashboard(screen).get();
  }

  private static ShadowWebView webOf(Activity activity) {
    return shadowOf((WebView) activity.findViewById(R.id.webView1));
  }

  /**
   * Depth-first search that returns root or the first descendant of the type whose text equals
   * text. A null text matches any view of the type; with a text given, a view that is not a
   * TextView never matches.
   */
  private static <T extends View> T find(View root, Class<T> type, String text) {
    if (type.isInstance(root) && (text == null || (root instanceof TextView && text.equals(((TextView) root).getText().toString())))) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        final T found = find(((ViewGroup) root).getChildAt(i), type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void opensOnItsStartPageWithGridIconAndRefresh() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      // The start URL is the string resource named after the screen plus _webview_content.
      final int start = activity.getResources().getIdentifier(screen + "_webview_content", "string", activity.getPackageName());
      assertEquals(activity.getString(start), webOf(activity).getLastLoadedUrl());
      final View decor = activity.getWindow().getDecorView();
      // The home icon in the action bar is created from R.drawable.button_grid.
      assertEquals(screen, R.drawable.button_grid, shadowOf(((ImageView) decor.findViewById(android.R.id.home)).getDrawable()).getCreatedFromResId());
      // The refresh item shows in the action bar as a text view reading Refresh.
      assertNotNull(screen, find(decor, TextView.class, "Refresh"));
    }
  }

  @Test
  public void navigationPageExtraLoadsTheAssetPage() throws Exception {
    for (String screen : SCREENS) {
      final Intent intent = new Intent().putExtra("net.mivorio.dev498102.app496526.NAVIGATION_PAGE", "/index.html");
      final Activity activity = Robolectric.buildActivity(Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class), intent).setup().get();
      assertEquals("file:///android_asset/" + screen + "/index.html", webOf(activity).getLastLoadedUrl());
    }
  }

  @Test
  public void recreatedScreenRestoresItsSavedPage() throws Exception {
    for (String screen : SCREENS) {
      final ActivityController<? extends Activity> controller = openFromDashboard(screen);
      // The pushed entry stands for a page the user moved on to after the start page.
      webOf(controller.get()).pushEntryToHistory("https://www.example.com/visited");
      // recreate saves and restores the activity; the WebView must come back on the visited page,
      // not the start page.
      controller.recreate();
      final WebView webView = (WebView) controller.get().findViewById(R.id.webView1);
      assertEquals(screen, "https://www.example.com/visited", webView.getUrl());
    }
    final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    // Every screen on the dashboard, not just the three, must save a view-hierarchy bundle.
    for (String screen : dashboard.getClassNamesArray(dashboard)) {
      final Bundle saved = new Bundle();
      Robolectric.buildActivity(Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class)).setup().saveInstanceState(saved);
      assertNotNull(screen, saved.getBundle("android:viewHierarchyState"));
    }
  }

  @Test
  public void refreshReloads() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      // clickMenuItem returns whether the item was handled; one tap gives exactly one reload.
      assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
      assertEquals(screen, 1, webOf(activity).getReloadInvocations());
    }
  }

  @Test
  public void backWalksThePageHistoryBeforeClosing() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      // While the WebView can go back, Back steps back in its history and the screen stays. Once
      // it cannot, Back finishes the screen.
      webOf(activity).setCanGoBack(true);
      pressBack(activity);
      assertEquals(1, webOf(activity).getGoBackInvocations());
      assertFalse(activity.isFinishing());
      webOf(activity).setCanGoBack(false);
      pressBack(activity);
      assertTrue(screen, activity.isFinishing());
    }
  }

  private static void pressBack(Activity activity) {
    // Down then up, as a real key press sends them.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  @Test
  public void homeIconReturnsToTheDashboard() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      // The home tap must be handled and must start Dashboard_000 with FLAG_ACTIVITY_CLEAR_TOP
      // set.
      assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
      final Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Dashboard_000.class.getName(), intent.getComponent().getClassName());
      assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
  }

  @Test
  public void progressViewReplacesRefreshWhileAPageLoads() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      final WebView webView = (WebView) activity.findViewById(R.id.webView1);
      final View actionBar = activity.getWindow().getDecorView();
      // 30 is below 100, so showRefreshProgress runs and a ProgressBar takes the place of the
      // Refresh text. At 100, hideRefreshProgress brings the text back.
      shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 30);
      shadowOf(Looper.getMainLooper()).idle();
      assertNotNull(screen, find(actionBar, ProgressBar.class, null));
      assertNull(screen, find(actionBar, TextView.class, "Refresh"));
      shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(screen, find(actionBar, ProgressBar.class, null));
      assertNotNull(screen, find(actionBar, TextView.class, "Refresh"));
    }
  }

  @Test
  public void nonWebLinksAndDownloadsGoOutAsViewIntents() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      final WebView webView = (WebView) activity.findViewById(R.id.webView1);
      // An https link stays in the WebView: false is returned and nothing is started.
      assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.example.com/next"));
      assertNull(shadowOf(activity).getNextStartedActivity());
      // A mailto link goes out as ACTION_VIEW with the same URI, and a download URL goes out the
      // same way.
      assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:info@example.com"));
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("mailto:info@example.com", intent.getDataString());
      shadowOf(webView).getDownloadListener().onDownloadStart("https://www.example.com/file.pdf", "agent", "", "application/pdf", 10L);
      intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals(screen, "https://www.example.com/file.pdf", intent.getDataString());
    }
  }

  @Test
  public void pageThatFailsToLoadShowsTheDialog() throws Exception {
    for (String screen : SCREENS) {
      final Activity activity = open(screen);
      final WebView webView = (WebView) activity.findViewById(R.id.webView1);
      // onReceivedError ignores the code and URL, so any failure shows dialog 0 with the
      // page-load-error text.
      shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://www.example.com/");
      final Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(screen, dialog.isShowing());
      assertNotNull(find(dialog.getWindow().getDecorView(), TextView.class, activity.getString(R.string.page_load_error)));
    }
  }
}
