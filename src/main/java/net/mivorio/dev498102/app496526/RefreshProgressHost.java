package net.mivorio.dev498102.app496526;

/** A screen whose refresh item shows a progress view while its page loads. */
public interface RefreshProgressHost {
	public void showRefreshProgress();

	public void hideRefreshProgress();
}
