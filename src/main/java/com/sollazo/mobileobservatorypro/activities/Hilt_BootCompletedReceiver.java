package com.sollazo.mobileobservatorypro.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BootCompletedReceiver (the shape Hilt generates): onReceive injects the use-case
 * fields once, so the subclass calls super.onReceive before using them.
 */
public abstract class Hilt_BootCompletedReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  public void onReceive(final Context context, Intent intent) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((BootCompletedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompletedReceiver(UnsafeCasts.<BootCompletedReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
