/*
 * Routes one value from an atmosphere settings control to the matching update on
 * AtmosphereSettingsViewModel. The kind fixed at construction picks the setting. invoke casts its
 * argument to Float or Boolean for that setting, builds an update block from the model and the
 * value, and hands it to BuildersKt.d with the model's viewModelScope. This lets one class serve
 * as the change callback for eight different controls.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class AtmosphereSettingsValueUpdater implements Function1 {
   /**
    * Selects the setting: 0 is ozone concentration, 1 haze brightness, 2 show atmosphere, 3
    * elevation from location, 4 light pollution simulation, 5 observer elevation and 6 ground
    * albedo. Any other value selects multi-scattering.
    */
   public final int $kind;
   public final AtmosphereSettingsViewModel model;

   public AtmosphereSettingsValueUpdater(AtmosphereSettingsViewModel model, int kind) {
      this.$kind = kind;
      this.model = model;
   }

   @Override
   public Object invoke(Object p1) {
      int kind = $kind;
      Unit unit = Unit.INSTANCE;
      AtmosphereSettingsViewModel model = this.model;
      switch (kind) {
         case 0: {
            // The argument must be a Float here. A Boolean or null fails the cast or the unboxing
            // with an exception before any update block is created.
            float floatValue = (Float) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            // invoke returns Unit right after this call. Whatever the block does to the view model
            // happens through BuildersKt.d in the model's viewModelScope, not inline here.
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateOzoneConcentration$1(model, floatValue, null), 3);
            return unit;
         }
         case 1: {
            float floatValue = (Float) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateHazeBrightness$1(model, floatValue, null), 3);
            return unit;
         }
         case 2: {
            // Switch settings take a Boolean. Passing a Float throws before the block is built.
            boolean booleanValue = (Boolean) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateShowAtmosphere$1(model, booleanValue, null), 3);
            return unit;
         }
         case 3: {
            boolean booleanValue = (Boolean) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateSetElevationFromLocation$1(model, booleanValue, null), 3);
            return unit;
         }
         case 4: {
            boolean booleanValue = (Boolean) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateLightPollutionSimulationEnabled$1(model, booleanValue, null), 3);
            return unit;
         }
         case 5: {
            float floatValue = (Float) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateObserverElevation$1(model, floatValue, null), 3);
            return unit;
         }
         case 6: {
            float floatValue = (Float) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateGroundAlbedo$1(model, floatValue, null), 3);
            return unit;
         }
         // Every kind above 6, and any negative kind, lands here and updates multi-scattering. A
         // wrong kind therefore changes this setting instead of failing.
         default: {
            float floatValue = (Float) p1;
            int defaultValue = AtmosphereSettingsDialogKt.defaultValue;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new AtmosphereSettingsViewModel$updateMultiScattering$1(model, floatValue, null), 3);
            return unit;
         }
      }
   }
}
