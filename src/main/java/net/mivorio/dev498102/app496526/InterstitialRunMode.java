package net.mivorio.dev498102.app496526;

/** When a launch held back by an interstitial runs. */
enum InterstitialRunMode {
	/** Once the shown interstitial closes or fails. */
	RUN_ON_CLOSED;
}
