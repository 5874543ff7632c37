package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.content.Intent;

/** A launch held back until it may run: starts the intent from the activity. */
final class IntentLaunch implements Runnable {
  private final Activity activity;
  private final Intent intent;

  IntentLaunch (final Activity activity, final Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override public final void run () {
    activity.startActivity(intent);
  }
}
