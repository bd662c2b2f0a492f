/*
 * Builds IssCalculationAlarmScheduler objects for Dagger by resolving the stored Context provider
 * inside get and passing the result to newInstance. create is the only way to make the factory
 * since its constructor is private.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IssCalculationAlarmScheduler_Factory implements Factory<IssCalculationAlarmScheduler> {
  private final Provider<Context> contextProvider;

  private IssCalculationAlarmScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IssCalculationAlarmScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static IssCalculationAlarmScheduler_Factory create(Provider<Context> contextProvider) {
    return new IssCalculationAlarmScheduler_Factory(contextProvider);
  }

  /**
   * Usable without Dagger when a Context is already at hand.
   */
  public static IssCalculationAlarmScheduler newInstance(Context context) {
    return new IssCalculationAlarmScheduler(context);
  }
}
