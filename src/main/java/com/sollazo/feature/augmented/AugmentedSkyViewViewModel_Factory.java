/*
 * Dagger factory for AugmentedSkyViewViewModel, built from preferences and four use cases for
 * starting and stopping live mode, checking sensor permission and observing sensor data. Each get
 * call asks every provider for a value and passes them to newInstance, so a new view model is
 * built each time. create just stores the five providers.
 */
package com.sollazo.feature.augmented;

import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase;
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase;
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase;
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedSkyViewViewModel_Factory implements Factory<AugmentedSkyViewViewModel> {
  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider;

  private final Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider;

  private final Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider;

  private final Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider;

  /**
   * The constructor is private, so callers go through create, which takes the providers in the
   * same order the view model constructor takes its arguments.
   */
  private AugmentedSkyViewViewModel_Factory(
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider,
      Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider,
      Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider,
      Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.startLiveModeUseCaseProvider = startLiveModeUseCaseProvider;
    this.stopLiveModeUseCaseProvider = stopLiveModeUseCaseProvider;
    this.checkSensorPermissionUseCaseProvider = checkSensorPermissionUseCaseProvider;
    this.observeSensorDataUseCaseProvider = observeSensorDataUseCaseProvider;
  }

  @Override
  public AugmentedSkyViewViewModel get() {
    // Providers are resolved left to right in constructor order; if any provider throws, no view
    // model is created.
    return newInstance(preferencesProvider.get(), startLiveModeUseCaseProvider.get(), stopLiveModeUseCaseProvider.get(), checkSensorPermissionUseCaseProvider.get(), observeSensorDataUseCaseProvider.get());
  }

  /**
   * Public way to build the factory, since the constructor is private; it stores the providers
   * without calling any of them.
   */
  public static AugmentedSkyViewViewModel_Factory create(
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider,
      Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider,
      Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider,
      Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider) {
    return new AugmentedSkyViewViewModel_Factory(preferencesProvider, startLiveModeUseCaseProvider, stopLiveModeUseCaseProvider, checkSensorPermissionUseCaseProvider, observeSensorDataUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, skipping the providers; the argument
   * order follows the view model constructor.
   */
  public static AugmentedSkyViewViewModel newInstance(MobileObservatoryPreferences preferences,
      StartLiveModeUseCase startLiveModeUseCase, StopLiveModeUseCase stopLiveModeUseCase,
      CheckSensorPermissionUseCase checkSensorPermissionUseCase,
      ObserveSensorDataUseCase observeSensorDataUseCase) {
    return new AugmentedSkyViewViewModel(preferences, startLiveModeUseCase, stopLiveModeUseCase, checkSensorPermissionUseCase, observeSensorDataUseCase);
  }
}
