/*
 * Maps a deep sky settings control's new value to one of six update blocks on
 * DeepSkySettingsViewModel. The kind fixed at construction chooses the block. invoke unboxes the
 * argument as Boolean or Float, builds the block from the model and the value, and hands it to
 * BuildersKt.d with the model's viewModelScope. Nothing is written to the model directly here.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class DeepSkySettingsUpdater implements Function1 {
   /**
    * 0 is always show faint deep sky, 1 magnitude limit, 2 deep sky labels, 3 show deep sky and 4
    * asterisms. Any other value selects symbol brightness.
    */
   public final int $kind;
   public final DeepSkySettingsViewModel model;

   public DeepSkySettingsUpdater(DeepSkySettingsViewModel model, int kind) {
      this.$kind = kind;
      this.model = model;
   }

   @Override
   public Object invoke(Object p1) {
      int kind = $kind;
      Unit unit = Unit.INSTANCE;
      DeepSkySettingsViewModel model = this.model;
      switch (kind) {
         case 0: {
            // Toggle kinds need a Boolean argument. A Float or null throws before the block is
            // created.
            boolean booleanValue = (Boolean) p1;
            int defaultIndex = DeepSkySettingsDialogKt.DefaultIndex;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new DeepSkySettingsViewModel$updateAlwaysShowFaintDeepSky$1(model, booleanValue, null), 3);
            return unit;
         }
         case 1: {
            // No range check is made here. The magnitude limit goes to the update block exactly as
            // received.
            float floatValue = (Float) p1;
            int defaultIndex = DeepSkySettingsDialogKt.DefaultIndex;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new DeepSkySettingsViewModel$updateMagnitudeLimit$1(model, floatValue, null), 3);
            return unit;
         }
         case 2: {
            boolean booleanValue = (Boolean) p1;
            int defaultIndex = DeepSkySettingsDialogKt.DefaultIndex;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new DeepSkySettingsViewModel$updateShowDeepSkyLabels$1(model, booleanValue, null), 3);
            return unit;
         }
         case 3: {
            boolean booleanValue = (Boolean) p1;
            int defaultIndex = DeepSkySettingsDialogKt.DefaultIndex;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new DeepSkySettingsViewModel$updateShowDeepSky$1(model, booleanValue, null), 3);
            return unit;
         }
         case 4: {
            boolean booleanValue = (Boolean) p1;
            int defaultIndex = DeepSkySettingsDialogKt.DefaultIndex;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new DeepSkySettingsViewModel$updateShowAsterisms$1(model, booleanValue, null), 3);
            return unit;
         }
         // Every kind above 4, and any negative kind, ends up updating symbol brightness.
         default: {
            float floatValue = (Float) p1;
            int defaultIndex = DeepSkySettingsDialogKt.DefaultIndex;
            BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                  new DeepSkySettingsViewModel$updateSymbolBrightness$1(model, floatValue, null), 3);
            return unit;
         }
      }
   }
}
