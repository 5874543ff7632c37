package net.mivorio.dev498102.app496526;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Finds the app's drawables by resource name. */
public final class DrawableFinder {
	/** The drawable resource of that name, or null when there is none. */
	public Drawable findByName(Context context, String name) {
		final int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return (id == 0) ? null : context.getResources().getDrawable(id);
	}
}
