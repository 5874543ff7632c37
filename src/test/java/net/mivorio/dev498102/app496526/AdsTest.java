/*
 * Drives real screens under Robolectric and checks the ad hooks through AdManagerUtil's static
 * interstitial and AdManager. A ready interstitial holds a dashboard launch back, and one that
 * reports no ad lets the launch run at once. Pausing a screen drops its ad, the promo fallback
 * index steps and resets, and shown promos slide out on the auto-hide timer.
 */
package net.mivorio.dev498102.app496526;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad hooks around the screens: the interstitial, the promo fallback chain and auto-hide. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  @Test
  public void interstitialIsShownBeforeALaunchThatRunsWhenItCloses() {
    final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    final InterstitialHelperBase interstitial = AdManagerUtil.interstitial(dashboard);
    // setup() ran onCreate, and with it ActivityInitializer.initialize, which loaded the
    // interstitial, so it is ready before any tap.
    assertTrue(interstitial.isAdReadyToDisplay());
    ((GridView) dashboard.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
    // The tap showed the ready interstitial, which afterwards reports not ready.
    assertFalse(interstitial.isAdReadyToDisplay());
    // Position 1 of the class-names array is Website307635. The null that follows shows the launch
    // was started once, not twice.
    assertEquals(Website307635.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    assertNull(shadowOf(dashboard).getNextStartedActivity());
  }

  @Test
  public void failedInterstitialLetsTheLaunchRunAtOnce() {
    final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    final AppLovinInterstitialHelper interstitial = (AppLovinInterstitialHelper) AdManagerUtil.interstitial(dashboard);
    // After a(204) the helper reports no ad ready, so InterstitialHelperBase.launch skips showing
    // and runs the launch directly. Position 2 maps to Website307636.
    interstitial.a(204);
    assertFalse(interstitial.isAdReadyToDisplay());
    ((GridView) dashboard.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
    assertEquals(Website307636.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void pausingAScreenDropsItsInterstitial() {
    final ActivityController<Website307639> screen = Robolectric.buildActivity(Website307639.class).setup();
    // setup() loaded an interstitial for this screen; after pause the shared helper reports no ad
    // ready.
    assertTrue(AdManagerUtil.interstitial(screen.get()).isAdReadyToDisplay());
    screen.pause();
    assertFalse(AdManagerUtil.interstitial(screen.get()).isAdReadyToDisplay());
  }

  @Test
  public void fallbackStepsOneSlotPerCallAndResetsBeforeALaunch() throws Exception {
    final Activity activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    final FrameLayout promoView = new FrameLayout(activity);
    // currentFallbackIndex is a private static field of AdManager, so it is read by reflection
    // with a null receiver.
    final Field index = AdManager.class.getDeclaredField("currentFallbackIndex");
    index.setAccessible(true);
    // Resets the chain so the counts below start from 0, whatever earlier calls left.
    AdManagerUtil.beforeLaunch();
    AdManagerUtil.adManager.fallback(activity, promoView);
    AdManagerUtil.adManager.fallback(activity, promoView);
    // Two calls with a view move the index from 0 to 2, one slot per call.
    assertEquals(2, index.getInt(null));
    // A call with a null view leaves the index at 2. Since no network is enabled, nothing was
    // bound into promoView by any call.
    AdManagerUtil.adManager.fallback(activity, null);
    assertEquals(2, index.getInt(null));
    assertEquals(0, promoView.getChildCount());
    AdManagerUtil.beforeLaunch();
    assertEquals(0, index.getInt(null));
  }

  /** The smallest promo that shows when it binds: no network in this build reaches this path. */
  static final class ShownPromo extends PromoBase {
    /**
     * Fixed result of bindView, so one instance can show and the other fail.
     */
    private final boolean binds;

    ShownPromo(boolean binds) {
      this.binds = binds;
    }

    @Override protected int getLayoutId() {
      // Any layout of the app will do; the view is only counted and watched for its animation and
      // visibility.
      return R.layout.actionbar_indeterminate_progress;
    }

    /**
     * Always eligible, so the outcome of show rests on bindView alone.
     */
    @Override protected boolean shouldShow() {
      return true;
    }

    @Override protected boolean bindView(Activity activity, View view) {
      return binds;
    }
  }

  @Test
  public void screenGetsNoPromoButAShownPromoSlidesOutAfterTwentySeconds() {
    final Activity screen = Robolectric.buildActivity(Website307643.class).setup().get();
    final LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
    // One child before any test promo, so the screen's NullPromo added no view.
    assertEquals(1, content.getChildCount());
    for (LayoutMode mode : new LayoutMode[] {LayoutMode.UP, LayoutMode.DOWN, LayoutMode.NONE}) {
      final int children = content.getChildCount();
      // A promo whose bind fails returns false and must leave no half-built view in the layout.
      assertFalse(new ShownPromo(false).show(screen, content, mode));
      assertEquals(children, content.getChildCount());
      assertTrue(new ShownPromo(true).show(screen, content, mode));
      final View promo = content.getChildAt(content.getChildCount() - 1);
      // At 19.9 s no animation has started. One more second crosses the 20 s mark: UP and DOWN
      // promos have then slid out and are GONE, while NONE has no direction to slide and stays
      // VISIBLE.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
      assertNull(promo.getAnimation());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
      assertEquals(mode.name(), mode == LayoutMode.NONE ? View.VISIBLE : View.GONE, promo.getVisibility());
    }
  }

  @Test
  public void animationStarterSkipsAGoneView() {
    final View view = new View(Robolectric.buildActivity(Dashboard_000.class).setup().get());
    view.setVisibility(View.GONE);
    // AnimationStarter checks visibility when it runs, not when it is built: the same view gets no
    // animation while GONE and one once VISIBLE.
    new AnimationStarter(view, new AlphaAnimation(1f, 0f)).run();
    assertNull(view.getAnimation());
    view.setVisibility(View.VISIBLE);
    new AnimationStarter(view, new AlphaAnimation(1f, 0f)).run();
    assertNotNull(view.getAnimation());
  }
}
