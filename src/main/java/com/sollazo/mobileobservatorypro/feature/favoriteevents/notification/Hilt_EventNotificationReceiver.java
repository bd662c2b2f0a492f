/*
 * Base receiver that injects EventNotificationReceiver's DAO field when the first broadcast
 * arrives, so the field is ready before any later handling.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventNotificationReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  public void onReceive(final Context context, Intent intent) {
    // Double-checked locking makes injection happen only once, even if broadcasts overlap. The
    // flag is set only after injection succeeds, so a failed attempt is tried again on the next
    // broadcast.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((EventNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectEventNotificationReceiver(UnsafeCasts.<EventNotificationReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
