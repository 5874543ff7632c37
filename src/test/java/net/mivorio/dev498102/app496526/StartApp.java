/*
 * Runs the app's launcher screen under Robolectric with native graphics on a 411×891 dp xhdpi
 * screen and waits for the icon loader. It then prints the title, the column count and each cell's
 * title, subtitle and icon state, and draws the window into a PNG. main runs it through JUnitCore
 * so it can be started like a program, with an exit code that tells whether the run succeeded.
 */
package net.mivorio.dev498102.app496526;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: the launcher activity from the manifest's
 * MAIN/LAUNCHER intent. Prints the dashboard's cells and writes target/dashboard.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
  public static void main(String[] args) {
    // JUnit runs the class's @Test method; failures print their traces to stderr and make the exit
    // status 1.
    final Result result = JUnitCore.runClasses(StartApp.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    final Context context = RuntimeEnvironment.getApplication();
    // The launcher activity is read from the manifest rather than named, so the run follows
    // whichever screen the manifest marks.
    final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    final Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    final Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    final GridView grid = (GridView) activity.findViewById(R.id.gridview);
    // Let the icon loader thread deliver.
    for (int tries = 0; tries < 50; tries++) {
      // A fixed 50 rounds of 50 ms, 2.5 s in all, with no early exit once every icon is in.
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println(activity.getTitle() + ": " + grid.getChildCount() + " cells shown, "
        + grid.getNumColumns() + " columns");
    for (int i = 0; i < grid.getChildCount(); i++) {
      final View cell = grid.getChildAt(i);
      final TextView subtitle = (TextView) cell.findViewById(R.id.dashboard_subtitle);
      System.out.println("  " + ((TextView) cell.findViewById(R.id.dashboard_title)).getText()
          + " | " + (subtitle.getVisibility() == View.VISIBLE ? subtitle.getText() : "(no subtitle)")
          + " | icon " + (((ImageView) cell.findViewById(R.id.dashboard_thumbnail)).getDrawable() != null ? "set" : "missing"));
    }
    final View root = activity.getWindow().getDecorView();
    // The bitmap takes the size of the decor view as setup() laid it out for the configured
    // screen.
    final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The target directory must exist, or FileOutputStream throws and the run fails.
    try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Wrote target/dashboard.png");
  }
}
