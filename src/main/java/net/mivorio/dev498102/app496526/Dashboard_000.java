/*
 * Shows the start screen and turns a tap on a grid cell into a launch. The tapped position indexes
 * both the titles array and the class-names array, so the two must list the screens in the same
 * order. The adapter built in onCreate is refreshed on configuration changes and released on
 * destroy.
 */
package net.mivorio.dev498102.app496526;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/** The app's start: a grid of the website screens; a tap on a cell opens its screen. */
public class Dashboard_000 extends SherlockActivity implements ClassNamesProvider {
	private DashboardGridAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_000);
		adapter = new DashboardGridAdapter(this);
		final GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(adapter);
		grid.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnLayoutListener(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final String title = getResources().getStringArray(R.array.activity_000_titles)[position];
				ActivityLauncher.launchByName(Dashboard_000.this, getClassNamesArray(Dashboard_000.this)[position], title);
			}
		});
		// Runs once the grid is set up. It prepares the ad networks and loads the interstitial
		// that a later launch from this screen may show first.
		ActivityInitializer.initialize(this);
	}

	/** Class names relative to the package, in the order of the dashboard's cells. */
	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adapter.updateResources(this);
	}

	@Override
	protected void onDestroy() {
		adapter.release();
		super.onDestroy();
	}
}
