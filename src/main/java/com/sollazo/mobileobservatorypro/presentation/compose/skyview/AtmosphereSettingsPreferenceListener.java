/*
 * Keeps the atmosphere settings UI state in step with shared preferences. When a relevant
 * preference changes, the listener reads the view model's current sky quality state and the light
 * pollution simulation flag, then writes both into the view model's uiState flow.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AtmosphereSettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final AtmosphereSettingsViewModel viewModel;

   public AtmosphereSettingsPreferenceListener(AtmosphereSettingsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      int tag = AtmosphereSettingsViewModel.tag;
      // A null key also triggers a refresh, so a change reported without a key still updates the
      // state. Keys outside atmosphereSettingsKeys are ignored.
      if (key == null || AtmosphereSettingsViewModelKt.atmosphereSettingsKeys.contains(key)) {
         AtmosphereSettingsViewModel viewModel = this.viewModel;
         SkyQualityAtmosphereState state = viewModel.currentSkyQualityAtmosphereState();
         MutableStateFlow uiState = viewModel.uiState;
         // The rebuilt value takes the displayed and manual Bortle class, the automatic flag and
         // the premium flag from state. The simulation flag is read from preferences and is true
         // when it was never set.
         Object value;
         // Retry until the state update is applied atomically
         while (!uiState.compareAndSet(value = uiState.getValue(),
               AtmosphereSettingsUiState.copy$default((AtmosphereSettingsUiState) value, false,
                     state.displayedBortleClass, state.manualBortleClass, state.isAutomatic, state.isPremiumUser,
                     viewModel.preferences.getBoolean("sky_quality_light_pollution_simulation_enabled", true),
                     0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 16259))) {
         }
      }
   }
}
