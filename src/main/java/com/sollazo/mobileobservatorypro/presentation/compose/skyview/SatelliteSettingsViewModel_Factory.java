/*
 * Builds SatelliteSettingsViewModel instances for Dagger: create stores three providers, and each
 * get reads a SharedPreferences, a SavedStateHandle and a PremiumNavigationGate from them and
 * passes all three to newInstance, which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.billing.gate.PremiumNavigationGate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SatelliteSettingsViewModel_Factory implements Factory<SatelliteSettingsViewModel> {
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Dependency from the billing package, passed to the ViewModel unchanged alongside the
   * preferences and saved state.
   */
  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private SatelliteSettingsViewModel_Factory(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
  }

  @Override
  public SatelliteSettingsViewModel get() {
    // Providers are queried on each get in constructor-argument order, so the ViewModel receives
    // whatever each provider yields at that moment.
    return newInstance(defaultPreferencesProvider.get(), savedStateHandleProvider.get(), premiumNavigationGateProvider.get());
  }

  public static SatelliteSettingsViewModel_Factory create(
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
    return new SatelliteSettingsViewModel_Factory(defaultPreferencesProvider, savedStateHandleProvider, premiumNavigationGateProvider);
  }

  /**
   * Static entry point usable without providers; its parameter order mirrors the constructor, so
   * changing one means changing the other.
   */
  public static SatelliteSettingsViewModel newInstance(SharedPreferences defaultPreferences,
      SavedStateHandle savedStateHandle, PremiumNavigationGate premiumNavigationGate) {
    return new SatelliteSettingsViewModel(defaultPreferences, savedStateHandle, premiumNavigationGate);
  }
}
