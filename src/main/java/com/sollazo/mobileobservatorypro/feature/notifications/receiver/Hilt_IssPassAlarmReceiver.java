/*
 * Base receiver for IssPassAlarmReceiver. On the first broadcast it asks the Hilt component behind
 * the Context to inject this instance, then marks injection done so later broadcasts skip it.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IssPassAlarmReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The check outside the lock makes the common already-injected path cheap. The check inside
    // the lock means only one thread performs injection. An overriding onReceive has to call this
    // before using its injected fields.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((IssPassAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectIssPassAlarmReceiver(UnsafeCasts.<IssPassAlarmReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
