/*
 * Holds a grid row's title, subtitle and thumbnail views, kept in the row's tag.
 */
package net.mivorio.dev498102.app496526;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
	TextView titleView = null;
	TextView subtitleView = null;
  ImageView thumbnailView = null;

  int tagPosition = 0;
}
