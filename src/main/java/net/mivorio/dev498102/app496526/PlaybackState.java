/*
 * Four playback states, declared in order: Stopped, Preparing, Playing, Paused.
 */
package net.mivorio.dev498102.app496526;

enum PlaybackState {
	Stopped,
	Preparing,
	Playing,
	Paused;
}
