/*
 * Builds IssPassAlarmScheduler objects for Dagger: create stores a Context provider, and every get
 * call resolves it and constructs a new scheduler through newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IssPassAlarmScheduler_Factory implements Factory<IssPassAlarmScheduler> {
  private final Provider<Context> contextProvider;

  private IssPassAlarmScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IssPassAlarmScheduler get() {
    // No caching happens here, so two get calls give two schedulers.
    return newInstance(contextProvider.get());
  }

  public static IssPassAlarmScheduler_Factory create(Provider<Context> contextProvider) {
    return new IssPassAlarmScheduler_Factory(contextProvider);
  }

  public static IssPassAlarmScheduler newInstance(Context context) {
    return new IssPassAlarmScheduler(context);
  }
}
