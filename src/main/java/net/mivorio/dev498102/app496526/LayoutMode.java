package net.mivorio.dev498102.app496526;

/** Where a promo sits in its parent, and so which way it slides out when auto-hidden. */
public enum LayoutMode {
	NONE,
	UP,
	DOWN;
}
