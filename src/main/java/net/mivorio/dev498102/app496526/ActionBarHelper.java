package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/** The screens' action bar: its display options, the home button and what a tap on it does. */
public final class ActionBarHelper {
	/** The display options that the screens' action bar uses. */
	static int resolveActionBarStyle(Activity activity) {
		return activity.getResources().getInteger(R.integer.action_bar_display_options);
	}

	static void configureHomeButton(ActionBar bar, boolean homeAsUp, Drawable icon) {
		if (icon != null) {
			bar.setIcon(icon);
		}
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
		bar.setHomeButtonEnabled(true);
	}

	static void applyActionBarStyle(Activity activity, ActionBar bar, int style) {
		updateActionBarStyle(bar, style);
	}

	static void updateActionBarStyle(ActionBar bar, int style) {
		if (bar != null) {
			bar.setDisplayOptions(style);
		}
	}

	/** The home button returns to the dashboard; no other item is handled here. */
	static boolean handleOptionsItemSelected(Activity activity, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			ActivityLauncher.launchByName(activity, "Dashboard_000", String.valueOf(activity.getTitle()));
			return true;
		}
		return false;
	}
}
