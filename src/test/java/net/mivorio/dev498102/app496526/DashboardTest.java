/*
 * Checks the dashboard under Robolectric: its cells and column counts at set screen sizes, and the
 * launch a tap sends. It also checks ActivityLauncher.launchByName on a name that is not an
 * activity and on one that does not exist. The icon path is tested piece by piece:
 * ViewDrawableTarget's tag check, LruDrawableCache and IconLoader's range check. Icons arrive from
 * a loader thread, so a test that reads them polls the main looper.
 */
package net.mivorio.dev498102.app496526;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dashboard, the launch path of a tap on it, and the icon loading that it rests on. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  /**
   * A 320 dp by 1000 dp screen, tall enough for all 12 cells to be laid out as children, two per
   * row.
   */
  @Test
  @Config(qualifiers = "w320dp-h1000dp")
  public void dashboardShowsEveryCellWithItsIcon() throws Exception {
    final Activity dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
    final String[] titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);
    final String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_000_subtitles);
    assertEquals(12, grid.getChildCount());
    assertEquals(2, grid.getNumColumns());
    for (int i = 0; i < 12; i++) {
      final View cell = grid.getChildAt(i);
      assertEquals(titles[i], ((TextView) cell.findViewById(R.id.dashboard_title)).getText().toString());
      final TextView subtitle = (TextView) cell.findViewById(R.id.dashboard_subtitle);
      // A cell whose subtitle string is empty hides its subtitle view.
      assertEquals(subtitles[i].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
    }
    // The icons come from the loader thread, posted back to the main looper.
    for (int tries = 0; tries < 100 && !allIconsSet(grid); tries++) {
      // Up to 100 tries of 20 ms, about 2 s, each followed by running what was posted to the main
      // looper.
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(allIconsSet(grid));
  }

  /**
   * True only once the thumbnail of every laid-out cell holds a drawable.
   */
  private static boolean allIconsSet(GridView grid) {
    for (int i = 0; i < grid.getChildCount(); i++) {
      if (((ImageView) grid.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) {
        return false;
      }
    }
    return true;
  }

  @Test
  @Config(qualifiers = "w1100dp")
  public void wideGridGetsThreeColumns() {
    // At 1100 dp wide the grid takes a third column.
    final Activity dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    assertEquals(3, ((GridView) dashboard.findViewById(R.id.gridview)).getNumColumns());
  }

  @Test
  public void tapOnACellOpensItsScreen() {
    final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
    // Position 0 opens Website307634 with FLAG_ACTIVITY_CLEAR_TOP set. Other flags may be set too,
    // hence the mask.
    grid.performItemClick(null, 0, 0);
    Intent intent = shadowOf(dashboard).getNextStartedActivity();
    assertEquals(Website307634.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Position 8 maps to Website307643. Starting it from the sent intent must give a screen with
    // its WebView.
    grid.performItemClick(null, 8, 8);
    intent = shadowOf(dashboard).getNextStartedActivity();
    assertEquals(Website307643.class.getName(), intent.getComponent().getClassName());
    assertNotNull(Robolectric.buildActivity(Website307643.class, intent).setup().get().findViewById(R.id.webView1));
  }

  /** Not an activity: launchByName calls its runIntent methods. */
  public static final class NotAnActivity {
    /**
     * Static, so the test can read what an instance it never sees recorded.
     */
    static final List<Activity> calls = new ArrayList<>();

    public void runIntent(Activity activity) {
      calls.add(activity);
    }
  }

  @Test
  public void launchByNameRunsNonActivitiesAndIgnoresUnknownNames() {
    final Activity dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
    // The name is relative to the package, with $ for the nested class. The class is not an
    // activity, so runIntent gets the dashboard and no intent is started.
    ActivityLauncher.launchByName(dashboard, "DashboardTest$NotAnActivity", "tab");
    assertEquals(1, NotAnActivity.calls.size());
    assertSame(dashboard, NotAnActivity.calls.get(0));
    assertNull(shadowOf(dashboard).getNextStartedActivity());
    // An unknown name neither throws nor starts anything.
    ActivityLauncher.launchByName(dashboard, "NoSuchScreen", "tab");
    assertNull(shadowOf(dashboard).getNextStartedActivity());
  }

  @Test
  public void lateIconForAReusedRowIsIgnored() {
    final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    final Drawable icon = new ColorDrawable(0xFF00FF00);
    // The tag holds the position the view shows now. A load for position 3 that arrives after the
    // view was reused for 5 is dropped. The one for 5 is set and clears the tag.
    view.setTag(5);
    new ViewDrawableTarget(view, 3).onDrawableLoaded(icon);
    assertNull(view.getDrawable());
    new ViewDrawableTarget(view, 5).onDrawableLoaded(icon);
    assertSame(icon, view.getDrawable());
    assertNull(view.getTag());
  }

  @Test
  public void cacheKeysByPositionAndDrawsSizelessDrawablesAtOneByOne() {
    // Keys are adapter positions. A BitmapDrawable keeps its own 4×3 bitmap, while a
    // ColorDrawable, having no intrinsic size, is drawn into a 1×1 bitmap.
    final LruDrawableCache cache = new LruDrawableCache(RuntimeEnvironment.getApplication());
    final Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    cache.putDrawable(7, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
    assertTrue(cache.containsDrawable(7));
    assertFalse(cache.containsDrawable(8));
    assertSame(bitmap, ((BitmapDrawable) cache.getDrawable(7)).getBitmap());
    cache.putDrawable(2, new ColorDrawable(0xFFFF0000));
    final Bitmap drawn = ((BitmapDrawable) cache.getDrawable(2)).getBitmap();
    assertEquals(1, drawn.getWidth());
    assertEquals(1, drawn.getHeight());
  }

  @Test
  public void loadTaskDropsPositionsOutOfRange() {
    // Three requests are queued by hand and the loader's runnable runs on this thread. With 12
    // cells, positions 12 and -1 are out of range and dropped. Only 11 is loaded and cached, and
    // it is delivered once the main looper runs.
    final IconLoader loader = new IconLoader(new LruDrawableCache(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication());
    final List<Drawable> delivered = new ArrayList<>();
    for (int position : new int[] {12, -1, 11}) {
      final LoadRequest request = new LoadRequest(loader);
      request.position = position;
      request.callback = delivered::add;
      loader.queue.add(request);
    }
    loader.loaderRunnable.run();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, delivered.size());
    assertFalse(loader.cache.containsDrawable(12));
    assertTrue(loader.cache.containsDrawable(11));
  }
}
