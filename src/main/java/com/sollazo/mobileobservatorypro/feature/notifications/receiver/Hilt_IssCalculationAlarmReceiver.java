/*
 * Base receiver for IssCalculationAlarmReceiver. Its onReceive does nothing but inject the
 * receiver's dependencies, once, from the Hilt component that the incoming Context leads to.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IssCalculationAlarmReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // This is double-checked locking on injectionLock. The flag is set only after injection
    // returns, so if injection throws, the next broadcast tries again. Overrides must call this
    // method first, or their injected fields stay unset.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((IssCalculationAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectIssCalculationAlarmReceiver(UnsafeCasts.<IssCalculationAlarmReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
