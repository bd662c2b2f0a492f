/*
 * Provides callbacks with three uses, picked by kind. Kinds 0 and 1 store a chosen
 * PlacementControl or PlacementStep into a Compose MutableState. Any other kind sets the uniform
 * satellite magnitude on SatelliteSettingsViewModel. For the magnitude, the value is clamped,
 * written into uiState, stored on the model, and a new update block replaces any earlier one held
 * in updateJob.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.skyview.SkyViewPreferenceValueItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsValueHandler implements Function1 {
   public final int $kind;
   /**
    * A MutableState for kinds 0 and 1, and a SatelliteSettingsViewModel otherwise. A mismatch
    * throws a ClassCastException in invoke.
    */
   public final Object target;

   public SettingsValueHandler(Object target, int kind) {
      this.$kind = kind;
      this.target = target;
   }

   @Override
   public Object invoke(Object p1) {
      int kind = $kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch (kind) {
         case 0: {
            MutableState state = (MutableState) target;
            PlacementControl control = (PlacementControl) p1;
            int zero = DeepSkyImagePlacementPanelKt.zero;
            state.setValue(control);
            return unit;
         }
         case 1: {
            MutableState state = (MutableState) target;
            PlacementStep step = (PlacementStep) p1;
            int zero = DeepSkyImagePlacementPanelKt.zero;
            state.setValue(step);
            return unit;
         }
         default: {
            SatelliteSettingsViewModel model = (SatelliteSettingsViewModel) target;
            float floatValue = (Float) p1;
            int defaultValue = SatelliteSettingsDialogKt.defaultValue;
            SkyViewPreferenceValueItem item = SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue;
            // Clamped to the min and max of SatelliteUniformMagnitudeValue. An out-of-range slider
            // value is stored at the nearest bound, and all later steps use the clamped value.
            float magnitude = RangesKt.coerceIn(floatValue, item.getMinValue(), item.getMaxValue());
            MutableStateFlow uiState = model.uiState;
            Object value;
            // Retry until the state update is applied atomically
            while (!uiState.compareAndSet(value = uiState.getValue(),
                  SatelliteSettingsUiState.copy$default((SatelliteSettingsUiState) value, false, null, false, magnitude, 0.0F,
                        false, false, 119))) {
            }
            // The same clamped value is also kept on the model, after uiState has been updated.
            model.uniformMagnitudeValue = magnitude;
            // Any earlier job is passed to JobSupport.a(null) before the new one is assigned.
            // updateJob then refers to the block started by the latest call.
            Job updateJob = model.updateJob;
            if (updateJob != null) {
               ((JobSupport) updateJob).a(null);
            }
            model.updateJob = BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new SatelliteSettingsViewModel$updateUniformMagnitudeValue$2(model, null), 3);
            return unit;
         }
      }
   }
}
