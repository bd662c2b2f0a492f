/*
 * Base receiver that injects EventNotificationBootReceiver's fields the first time a broadcast
 * arrives, before any later work uses them.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventNotificationBootReceiver extends BroadcastReceiver {
  /**
   * Volatile, so a thread that skips the lock still sees the flag that another thread set.
   */
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  public void onReceive(final Context context, Intent intent) {
    // Double-checked: the outer test avoids locking once injection is done, and the inner test
    // stops two concurrent broadcasts from both injecting. The component comes from the incoming
    // context, and the cast of this only works when the running object is an
    // EventNotificationBootReceiver.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((EventNotificationBootReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectEventNotificationBootReceiver(UnsafeCasts.<EventNotificationBootReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
