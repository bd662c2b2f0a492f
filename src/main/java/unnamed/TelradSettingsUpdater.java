/*
 * Applies one setting change to an AugmentedTelradSettingsViewModel. Variant 0 takes a Boolean for
 * the v4_preferenceShowTelradAugmented setting, while variants 1 and 2 and the default branch take
 * a Float for one of three circle values. Each branch updates the view model's MutableStateFlow
 * first. Only after that swap succeeds does it write the same value to the view model's
 * preferences under the branch's own key, and then it returns Unit.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedTelradSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedTelradSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TelradSettingsUpdater implements Function1 {
   /**
    * 0 selects the Boolean setting, and every other value selects a Float circle setting. The cast
    * in each branch fails on an argument of the wrong type.
    */
   public final int variant;
   public final AugmentedTelradSettingsViewModel viewModel;

   public TelradSettingsUpdater(final AugmentedTelradSettingsViewModel viewModel, final int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   // Each variant retries the state update until the compare-and-set succeeds, then persists the value;
   // the copy mask keeps every field except the one being set.
   @Override
   public final Object invoke(Object o) {
      switch (this.variant) {
         case 0: {
            boolean value = (Boolean)o;
            MutableStateFlow uiState = this.viewModel.mutableState;
            while(true) {
               Object current = uiState.getValue();
               // Mask 14 is binary 1110, so bit 0 is clear and only the first field takes value.
               // The other three fields keep current's values, and the 0.0F placeholders are
               // ignored.
               AugmentedTelradSettingsUiState updated = AugmentedTelradSettingsUiState.copy$default((AugmentedTelradSettingsUiState)current, value, 0.0F, 0.0F, 0.0F, 14);
               // A failed compareAndSet means another writer changed the state after getValue. The
               // loop then rebuilds from the newer value, so that change is not overwritten.
               if (uiState.compareAndSet(current, updated)) {
                  // The preference is written only after the state swap succeeds, so it is written
                  // exactly once per call.
                  StringBuilderUtils.putBooleanPref(this.viewModel.preferenceScope.preferences, "v4_preferenceShowTelradAugmented", value);
                  return Unit.INSTANCE;
               }
            }
         }
         case 1: {
            float value = (Float)o;
            MutableStateFlow uiState = this.viewModel.mutableState;
            while(true) {
               Object current = uiState.getValue();
               // Mask 13 is binary 1101, leaving only bit 1 clear, so the second field takes value
               // and the false placeholder is discarded.
               AugmentedTelradSettingsUiState updated = AugmentedTelradSettingsUiState.copy$default((AugmentedTelradSettingsUiState)current, false, value, 0.0F, 0.0F, 13);
               if (uiState.compareAndSet(current, updated)) {
                  StringFormatter.putFloatPreference(this.viewModel.preferenceScope.preferences, "TelradCircle1Augmented", value);
                  return Unit.INSTANCE;
               }
            }
         }
         case 2: {
            float value = (Float)o;
            MutableStateFlow uiState = this.viewModel.mutableState;
            while(true) {
               Object current = uiState.getValue();
               // Mask 11 is binary 1011, leaving only bit 2 clear, so just the third field takes
               // the new value.
               AugmentedTelradSettingsUiState updated = AugmentedTelradSettingsUiState.copy$default((AugmentedTelradSettingsUiState)current, false, 0.0F, value, 0.0F, 11);
               if (uiState.compareAndSet(current, updated)) {
                  StringFormatter.putFloatPreference(this.viewModel.preferenceScope.preferences, "TelradCircle2Augmented", value);
                  return Unit.INSTANCE;
               }
            }
         }
         default: {
            float value = (Float)o;
            MutableStateFlow uiState = this.viewModel.mutableState;
            while(true) {
               Object current = uiState.getValue();
               // Mask 7 is binary 0111, leaving only bit 3 clear, so the fourth field gets value
               // and the other fields come from current.
               AugmentedTelradSettingsUiState updated = AugmentedTelradSettingsUiState.copy$default((AugmentedTelradSettingsUiState)current, false, 0.0F, 0.0F, value, 7);
               if (uiState.compareAndSet(current, updated)) {
                  StringFormatter.putFloatPreference(this.viewModel.preferenceScope.preferences, "TelradCircle3Augmented", value);
                  return Unit.INSTANCE;
               }
            }
         }
      }
   }
}
