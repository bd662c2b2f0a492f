/*
 * Builds TimeControlViewModel instances for Dagger: each get() call asks the two stored providers
 * for a JDPositionManager and a SharedPreferences and passes them, in that order, through
 * newInstance to the view model constructor. The constructor is private, so create() is the only
 * way to obtain a factory.
 */
package com.sollazo.mobileobservatorypro.presentation.timecontrol;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeControlViewModel_Factory implements Factory<TimeControlViewModel> {
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private TimeControlViewModel_Factory(Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TimeControlViewModel get() {
    return newInstance(jdPositionManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static TimeControlViewModel_Factory create(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TimeControlViewModel_Factory(jdPositionManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies; get() routes through
   * here, so both paths construct the view model with the same argument order.
   */
  public static TimeControlViewModel newInstance(JDPositionManager jdPositionManager,
      SharedPreferences sharedPreferences) {
    return new TimeControlViewModel(jdPositionManager, sharedPreferences);
  }
}
