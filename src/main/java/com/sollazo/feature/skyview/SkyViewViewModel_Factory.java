/*
 * Dagger factory that builds SkyViewViewModel from ten injected dependencies, each reached through
 * its own provider. A get call asks every provider once and passes the results to newInstance,
 * which calls the view model constructor; no view model is cached, so each get returns a new one.
 * create is the only way to obtain the factory, and newInstance can also be called directly with
 * ready objects.
 */
package com.sollazo.feature.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.common.managers.LiveModeActivationManager;
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase;
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase;
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase;
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SkyViewViewModel_Factory implements Factory<SkyViewViewModel> {
  // Providers stay unresolved until get, so a dependency is asked for only when a view model is
  // built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CameraStateManager> cameraStateManagerProvider;

  private final Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider;

  private final Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider;

  // The four use case providers, for start, stop, permission check and sensor observation, are
  // each read once per get.
  private final Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider;

  private final Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider;

  // preferencesProvider supplies the app's MobileObservatoryPreferences, while
  // sharedPreferencesProvider separately supplies an Android SharedPreferences; both reach the
  // view model.
  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private final Provider<LiveModeActivationManager> liveModeActivationManagerProvider;

  // premiumStatusManagerProvider and liveModeActivationManagerProvider come from the billing and
  // common modules respectively, per their imports.
  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Private constructor only stores the ten providers in the order of its parameters; create is
  // its sole caller.
  private SkyViewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CameraStateManager> cameraStateManagerProvider,
      Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider,
      Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider,
      Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider,
      Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<LiveModeActivationManager> liveModeActivationManagerProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cameraStateManagerProvider = cameraStateManagerProvider;
    this.startLiveModeUseCaseProvider = startLiveModeUseCaseProvider;
    this.stopLiveModeUseCaseProvider = stopLiveModeUseCaseProvider;
    this.checkSensorPermissionUseCaseProvider = checkSensorPermissionUseCaseProvider;
    this.observeSensorDataUseCaseProvider = observeSensorDataUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.liveModeActivationManagerProvider = liveModeActivationManagerProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SkyViewViewModel get() {
    // Arguments follow the constructor's parameter order exactly and are evaluated left to right;
    // a provider that throws stops the build, and providers after it are not called.
    return newInstance(savedStateHandleProvider.get(), cameraStateManagerProvider.get(), startLiveModeUseCaseProvider.get(), stopLiveModeUseCaseProvider.get(), checkSensorPermissionUseCaseProvider.get(), observeSensorDataUseCaseProvider.get(), preferencesProvider.get(), liveModeActivationManagerProvider.get(), premiumStatusManagerProvider.get(), sharedPreferencesProvider.get());
  }

  // Returns a new factory on each call, holding the given providers as passed.
  public static SkyViewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CameraStateManager> cameraStateManagerProvider,
      Provider<StartLiveModeUseCase> startLiveModeUseCaseProvider,
      Provider<StopLiveModeUseCase> stopLiveModeUseCaseProvider,
      Provider<CheckSensorPermissionUseCase> checkSensorPermissionUseCaseProvider,
      Provider<ObserveSensorDataUseCase> observeSensorDataUseCaseProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider,
      Provider<LiveModeActivationManager> liveModeActivationManagerProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SkyViewViewModel_Factory(savedStateHandleProvider, cameraStateManagerProvider, startLiveModeUseCaseProvider, stopLiveModeUseCaseProvider, checkSensorPermissionUseCaseProvider, observeSensorDataUseCaseProvider, preferencesProvider, liveModeActivationManagerProvider, premiumStatusManagerProvider, sharedPreferencesProvider);
  }

  // Takes already resolved objects, so callers can build the view model without Dagger providers;
  // it adds no checks of its own, so null arguments go straight to the constructor.
  public static SkyViewViewModel newInstance(SavedStateHandle savedStateHandle,
      CameraStateManager cameraStateManager, StartLiveModeUseCase startLiveModeUseCase,
      StopLiveModeUseCase stopLiveModeUseCase,
      CheckSensorPermissionUseCase checkSensorPermissionUseCase,
      ObserveSensorDataUseCase observeSensorDataUseCase,
      MobileObservatoryPreferences preferences,
      LiveModeActivationManager liveModeActivationManager,
      PremiumStatusManager premiumStatusManager, SharedPreferences sharedPreferences) {
    return new SkyViewViewModel(savedStateHandle, cameraStateManager, startLiveModeUseCase, stopLiveModeUseCase, checkSensorPermissionUseCase, observeSensorDataUseCase, preferences, liveModeActivationManager, premiumStatusManager, sharedPreferences);
  }
}
