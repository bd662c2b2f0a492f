/*
 * Assembles SolarSystem3DViewModel for Dagger from eight dependencies: an Android Context, the
 * four sky view sensor use cases, the app preferences, and the camera session and centering
 * managers. create stores one provider per dependency. get asks each provider for a value and
 * passes all of them to newInstance, which calls the view model constructor in the same argument
 * order. The factory holds no other state, so every get call yields a new view model built from
 * whatever the providers return at that moment.
 */
package com.sollazo.feature.solarsystem3d.presentation;

import android.content.Context;

import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase;
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase;
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase;
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarSystem3DViewModel_Factory implements Factory<SolarSystem3DViewModel> {
  /**
   * Each field holds one provider, and none of them is called until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider;

  private final Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider;

  private final Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider;

  private final Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<SolarSystem3DCameraSessionManager> solarSystem3DCameraSessionManagerProvider;

  private final Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider;

  /**
   * The constructor is private, so instances come only from create. The parameter order here, in
   * create and in newInstance must stay aligned with the view model constructor.
   */
  private SolarSystem3DViewModel_Factory(Provider<Context> contextProvider,
      Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider,
      Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider,
      Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider,
      Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<SolarSystem3DCameraSessionManager> solarSystem3DCameraSessionManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider) {
    this.contextProvider = contextProvider;
    this.startLiveModeUseCaseProvider = startLiveModeUseCaseProvider;
    this.stopLiveModeUseCaseProvider = stopLiveModeUseCaseProvider;
    this.checkSensorPermissionUseCaseProvider = checkSensorPermissionUseCaseProvider;
    this.observeSensorDataUseCaseProvider = observeSensorDataUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.solarSystem3DCameraSessionManagerProvider = solarSystem3DCameraSessionManagerProvider;
    this.solarSystem3DCenteringManagerProvider = solarSystem3DCenteringManagerProvider;
  }

  @Override
  public SolarSystem3DViewModel get() {
    // The providers are called left to right in constructor order, so any provider with side
    // effects runs in that sequence on every get.
    return newInstance(contextProvider.get(), startLiveModeUseCaseProvider.get(), stopLiveModeUseCaseProvider.get(), checkSensorPermissionUseCaseProvider.get(), observeSensorDataUseCaseProvider.get(), preferencesProvider.get(), solarSystem3DCameraSessionManagerProvider.get(), solarSystem3DCenteringManagerProvider.get());
  }

  public static SolarSystem3DViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider,
      Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider,
      Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider,
      Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<SolarSystem3DCameraSessionManager> solarSystem3DCameraSessionManagerProvider,
      Provider<SolarSystem3DCenteringManager> solarSystem3DCenteringManagerProvider) {
    // Returns a new factory on every call, unlike the shared-instance factories used for types
    // with no dependencies.
    return new SolarSystem3DViewModel_Factory(contextProvider, startLiveModeUseCaseProvider, stopLiveModeUseCaseProvider, checkSensorPermissionUseCaseProvider, observeSensorDataUseCaseProvider, preferencesProvider, solarSystem3DCameraSessionManagerProvider, solarSystem3DCenteringManagerProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, skipping the providers. Adding a
   * constructor parameter means updating this signature, the call in get, create, the private
   * constructor and the fields together.
   */
  public static SolarSystem3DViewModel newInstance(Context context,
      StartLiveModeUseCase startLiveModeUseCase, StopLiveModeUseCase stopLiveModeUseCase,
      CheckSensorPermissionUseCase checkSensorPermissionUseCase,
      ObserveSensorDataUseCase observeSensorDataUseCase, MobileObservatoryPreferences preferences,
      SolarSystem3DCameraSessionManager solarSystem3DCameraSessionManager,
      SolarSystem3DCenteringManager solarSystem3DCenteringManager) {
    return new SolarSystem3DViewModel(context, startLiveModeUseCase, stopLiveModeUseCase, checkSensorPermissionUseCase, observeSensorDataUseCase, preferences, solarSystem3DCameraSessionManager, solarSystem3DCenteringManager);
  }
}
