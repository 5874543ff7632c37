/*
 * Feeds a dashboard grid from three resources: a title array, a subtitle array, and an icon array
 * loaded through an IconLoader backed by an LruDrawableCache. getView reuses rows through a
 * GridViewHolder tag and fills in the text directly. It shows an icon straight from the cache when
 * one is present. Otherwise it queues a LoadRequest on the loader, makes sure the loader's
 * background thread is running, and leaves the image blank until a ViewDrawableTarget callback
 * fills it. release and updateResources recycle or reload the loader's icon array without flushing
 * the cache.
 */
package net.mivorio.dev498102.app496526;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** List adapter for dashboards. */
public final class DashboardGridAdapter extends BaseAdapter {

	protected final LayoutInflater inflater;
	private final Context context;
	protected int rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
	protected int thumbnailId = R.id.dashboard_thumbnail;
	protected int titleId = R.id.dashboard_title;
	protected int subtitleId = R.id.dashboard_subtitle;
  /**
   * Constant true, so a subtitle is hidden only when its string is empty.
   */
  private final boolean showSubtitles = true;

	private int backgroundColor = 0xFF0084C1;
	private String[] titles;
	private String[] subtitles;
	
	private TypedArray iconsArray; 
  
  private IconLoader iconLoader = null;

  private Bitmap placeholderBitmap = null;

	public DashboardGridAdapter (Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
    rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
    thumbnailId = R.id.dashboard_thumbnail;
    titleId = R.id.dashboard_title;
    subtitleId = R.id.dashboard_subtitle;
		final Resources res = context.getResources();
		if (res != null) {
			titles = res.getStringArray(R.array.activity_000_titles);
			subtitles = res.getStringArray(R.array.activity_000_subtitles);
      iconLoader = new IconLoader(new LruDrawableCache(context), context);
			try {
				// A missing secondary_color resource falls back to the same default as the field
				// initializer.
				backgroundColor = res.getColor(R.color.secondary_color);
			} catch (Resources.NotFoundException nfe) {
				backgroundColor = 0xFF0084C1;
			}
		}
	}

  /** Recycles icon resources so that memory is released early. */
	public void release () {
		if (iconsArray != null) {
			iconsArray.recycle();
		}
    if ( iconLoader != null ) {
      iconLoader.recycleIcons();
    }
	}
	
	public void updateResources (Context context) {
    if ( (context != null) && (iconLoader != null) ) {
      final Resources res = context.getResources();
      if ( res != null ) {
        iconLoader.reloadIcons(res);
      }
    }
	}

	/**
	 * The titles array sets the count, so the subtitles array needs at least as many entries
	 * because getView indexes it by the same position; icon positions beyond the icon array's
	 * length just stay blank.
	 */
	@Override public int getCount() {
		return titles.length;
	}

	@Override public Object getItem(int position) {
		return null;
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(final int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		
		// Initialize row views, if needed.
		if ( row == null ) {
			// The row is inflated without attaching it, since the grid adds it itself; the holder
			// saved in the tag lets recycled rows skip the findViewById lookups.
			row = inflater.inflate(rowLayoutId, parent, false);
			if (row != null) {
				final GridViewHolder holder = new GridViewHolder();
				holder.titleView = (TextView) row.findViewById(titleId);
				holder.subtitleView = (TextView) row.findViewById(subtitleId);
				holder.thumbnailView = (ImageView) row.findViewById(thumbnailId);
				row.setTag(holder);
			}
		}
		
		// Inject values into row elements, if possible.
		if ( row != null ) {
			final GridViewHolder holder = (GridViewHolder) row.getTag();
			if ( holder != null ) {

        if ( holder.thumbnailView != null ) {
  				final DrawableCallback callback = new ViewDrawableTarget(holder.thumbnailView, position);
          // This position tag is the guard that ViewDrawableTarget checks. If the view is recycled
          // for another position before the load finishes, the tag no longer matches and the late
          // drawable is ignored.
          holder.thumbnailView.setTag(Integer.valueOf(position));
          Drawable cached = null;
          // getDrawable can still return null, for example once the cache's context has been
          // collected, so both outcomes fall through to the load path.
          if (iconLoader.cache.containsDrawable(position)) {
            cached = iconLoader.cache.getDrawable(position);
          }
          if (cached == null) {
            // Queue a background load and make sure the loader thread is running.
            final LoadRequest request = new LoadRequest(iconLoader);
            request.position = position;
            request.callback = callback;
            iconLoader.queue.add(request);
            // A Thread can start only once. A NEW thread is started, and a TERMINATED one is
            // replaced by a new Thread over the same runnable. A running thread picks the request
            // up because its loop drains the queue until it is empty.
            if (iconLoader.loaderThread.getState() == Thread.State.NEW) {
              iconLoader.loaderThread.start();
            } else if (iconLoader.loaderThread.getState() == Thread.State.TERMINATED) {
              iconLoader.loaderThread = new Thread(iconLoader.loaderRunnable);
              iconLoader.loaderThread.start();
            }
          }
          if (cached != null) {
            holder.thumbnailView.setImageDrawable(cached);
            // Clearing the tag makes any pending callback for this view skip it, so the cached
            // image is not overwritten.
            holder.thumbnailView.setTag(null);
          } else {
            holder.thumbnailView.setImageBitmap(null);
          }
        }

        if ( holder.subtitleView != null ) {
  				final String subtitle = subtitles[position];
  				holder.subtitleView.setText(subtitle);
  				// Example: a subtitle of "" gives GONE, so only the title takes space, while any
  				// other text is VISIBLE.
  				if ( (showSubtitles) && (!subtitle.equals("")) ) {
  				  holder.subtitleView.setVisibility(View.VISIBLE);
  				} else {
  					holder.subtitleView.setVisibility(View.GONE);
  				}
        }

        if ( holder.titleView != null ) {
  				holder.titleView.setText(titles[position]);
        }
			}
		}
		
		// Pass the result back.
		return row;
	}
	
  /**
   * True because getItemId returns the position itself.
   */
  @Override public boolean hasStableIds() {
    return true;
  }
}
