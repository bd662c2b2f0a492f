/*
 * Builds DailyNotificationAlarmScheduler objects for Dagger from a Context provider. create wraps
 * the provider, and get resolves it and hands the Context to newInstance, which runs the scheduler
 * constructor.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DailyNotificationAlarmScheduler_Factory implements Factory<DailyNotificationAlarmScheduler> {
  private final Provider<Context> contextProvider;

  private DailyNotificationAlarmScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyNotificationAlarmScheduler get() {
    // Each call constructs a new scheduler; this class keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static DailyNotificationAlarmScheduler_Factory create(Provider<Context> contextProvider) {
    return new DailyNotificationAlarmScheduler_Factory(contextProvider);
  }

  public static DailyNotificationAlarmScheduler newInstance(Context context) {
    return new DailyNotificationAlarmScheduler(context);
  }
}
