package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.view.View;

/** Told by a promo when the next network should be tried in its place. */
public interface FallbackListener {
	/** Starts the fallback chain over. */
	public void reset();
	/** Binds the next network of the chain into the promo view, if one is enabled. */
	public void fallback(Activity activity, View promoView);
}
