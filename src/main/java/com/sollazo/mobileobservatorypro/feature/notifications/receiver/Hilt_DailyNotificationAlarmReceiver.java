/*
 * Base receiver for DailyNotificationAlarmReceiver. It injects dependencies on the first broadcast
 * through the Hilt component reached from the received Context, and it does nothing else with the
 * intent.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DailyNotificationAlarmReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The volatile flag lets later broadcasts skip the lock, and the second check inside the lock
    // keeps two concurrent first broadcasts from injecting twice. Fields are set only when this
    // method runs, so an override must call it before reading them.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((DailyNotificationAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDailyNotificationAlarmReceiver(UnsafeCasts.<DailyNotificationAlarmReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
