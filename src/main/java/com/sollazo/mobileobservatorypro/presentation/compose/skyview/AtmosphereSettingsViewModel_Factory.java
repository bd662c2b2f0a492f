/*
 * Builds AtmosphereSettingsViewModel instances for Dagger from three providers: default
 * preferences, the SavedStateHandle and a PremiumNavigationGate. create stores the providers. get
 * reads each one in that order and passes the values to newInstance, which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.billing.gate.PremiumNavigationGate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AtmosphereSettingsViewModel_Factory implements Factory<AtmosphereSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This is an extra dependency compared with the other settings factories: the view model
   * receives the gate alongside its preferences and state.
   */
  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private AtmosphereSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public AtmosphereSettingsViewModel get() {
    // Each get call reads all three providers anew, so the factory caches no dependency.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get(), premiumNavigationGateProvider.get());
  }

  public static AtmosphereSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new AtmosphereSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider, premiumNavigationGateProvider);
  }

  /**
   * Parameter order mirrors the constructor, and reordering either side breaks the call.
   */
  public static AtmosphereSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle, PremiumNavigationGate premiumNavigationGate) {
    return new AtmosphereSettingsViewModel(defaultPreferences, savedStateHandle, premiumNavigationGate);
  }
}
