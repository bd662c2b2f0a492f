/*
 * Reset button action shared by three settings dialogs. Kind 0 resets the atmosphere sliders, kind
 * 1 resets all settings through ResetDefaultsViewModel, and any other kind resets the Telrad
 * settings. Each case casts the stored ViewModel to the expected type and hands a reset block to
 * BuildersKt.d with that model's viewModelScope.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ViewModelResetDefaultsAction implements Function0 {
   public final int $kind;
   /**
    * Must match kind: AtmosphereSettingsViewModel for 0, ResetDefaultsViewModel for 1,
    * TelradSettingsViewModel otherwise. Any other pairing makes invoke throw a ClassCastException.
    */
   public final ViewModel viewModel;

   public ViewModelResetDefaultsAction(ViewModel viewModel, int kind) {
      this.$kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      int kind = $kind;
      Unit unit = Unit.INSTANCE;
      ViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0: {
            AtmosphereSettingsViewModel model = (AtmosphereSettingsViewModel) viewModel;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$resetSlidersToDefaults$1(model, null), 3);
            return unit;
         }
         case 1: {
            ResetDefaultsViewModel model = (ResetDefaultsViewModel) viewModel;
            int defaultValue = ResetDefaultsSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new ResetDefaultsViewModel$resetAllToDefaults$1(model, null), 3);
            return unit;
         }
         // Every kind other than 0 and 1 lands here, including negative values.
         default: {
            TelradSettingsViewModel model = (TelradSettingsViewModel) viewModel;
            int defaultValue = TelradSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new TelradSettingsViewModel$resetToDefaults$1(model, null), 3);
            return unit;
         }
      }
   }
}
