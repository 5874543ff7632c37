package net.mivorio.dev498102.app496526;

import android.view.ViewTreeObserver;
import android.widget.GridView;

/** Receives layout messages for the Dashboard grid
 * and divides the area into columns, then removes itself.
 */
final class GridColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final Dashboard_000 dashboard;

  GridColumnLayoutListener (final Dashboard_000 dashboard) {
    this.dashboard = dashboard;
  }

  @Override
  public final void onGlobalLayout() {
    final GridView grid = (GridView)dashboard.findViewById(R.id.gridview);
    if ( grid != null ) {
      final ViewTreeObserver vto = grid.getViewTreeObserver();
      // Removed on the first pass that finds the grid, so the column count is set only once.
      // Widths above 1000 pixels get 3 columns; otherwise there are 2.
      vto.removeGlobalOnLayoutListener(this);
      if ( grid.getWidth() > 1000 ) {
        grid.setNumColumns(3);
      } else {
        grid.setNumColumns(2);
      }
    }
  }
}
