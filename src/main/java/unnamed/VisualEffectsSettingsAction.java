/*
 * Passes one value from a settings control into a VisualEffectsSettingsViewModel, with the integer
 * selector fixed at construction choosing the action. Selectors 0 to 4 and 7 forward a Boolean or
 * Float to a view-model setter. Selectors 5 and 6, and any value outside 0 to 7, update
 * uiStateFlow directly in a compare-and-set loop and only then write the same value to the
 * preferences.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel;
import com.sollazo.skyview.PreferenceItemCheckBox;
import com.sollazo.skyview.SkyViewPreferenceValueItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class VisualEffectsSettingsAction implements Function1 {
    /**
     * Chooses the action; 3 and 4 repeat 1 and 0, and 7 repeats 2.
     */
    public final int switchingField;
    public final VisualEffectsSettingsViewModel viewModel;

    public VisualEffectsSettingsAction(VisualEffectsSettingsViewModel visualEffectsSettingsViewModel, int i) {
        this.switchingField = i;
        this.viewModel = visualEffectsSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        VisualEffectsSettingsViewModel visualEffectsSettingsViewModel = this.viewModel;
        switch (this.switchingField) {
            case 0:
                // obj must be a Boolean here; a value of any other type fails the cast with a
                // ClassCastException.
                visualEffectsSettingsViewModel.setPrimaryEffectEnabled((Boolean) obj);
                return unit;
            case 1:
                visualEffectsSettingsViewModel.setSecondaryEffectEnabled((Boolean) obj);
                return unit;
            case 2:
                visualEffectsSettingsViewModel.setEffectStrength((Float) obj);
                return unit;
            case 3:
                visualEffectsSettingsViewModel.setSecondaryEffectEnabled((Boolean) obj);
                return unit;
            case 4:
                visualEffectsSettingsViewModel.setPrimaryEffectEnabled((Boolean) obj);
                return unit;
            case 5:
                // Unboxing into a primitive boolean means a null obj throws a NullPointerException
                // before any state changes.
                boolean showClouds = (Boolean) obj;
                MutableStateFlow mutableStateFlow = visualEffectsSettingsViewModel.uiStateFlow;
                // retry until the updated state is stored without a concurrent change
                while (true) {
                    // Each pass rereads the value, so the copy is built from the newest state;
                    // compareAndSet fails if another writer changed it in between.
                    Object value = mutableStateFlow.getValue();
                    // Mask 59 is binary 111011: only bit 2 is clear, so copy takes just the third
                    // argument, showClouds, and every other field keeps its current value.
                    if (mutableStateFlow.compareAndSet(value, VisualEffectsSettingsUiState.copy$default((VisualEffectsSettingsUiState) value, false, false, showClouds, false, 0.0f, 0.0f, 59))) {
                        // Runs only after the state update succeeded, so the preference is written
                        // once with the same value.
                        PreferenceItemCheckBox.ShowClouds.setCurrentValue(visualEffectsSettingsViewModel.preferences, showClouds);
                        return unit;
                    }
                }
            case 6:
                boolean showOversizedSunMoon = (Boolean) obj;
                MutableStateFlow mutableStateFlow2 = visualEffectsSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    // Mask 55 is binary 110111: only bit 3 is clear, so only the fourth field, the
                    // oversized sun/moon flag, changes.
                    if (mutableStateFlow2.compareAndSet(value2, VisualEffectsSettingsUiState.copy$default((VisualEffectsSettingsUiState) value2, false, false, false, showOversizedSunMoon, 0.0f, 0.0f, 55))) {
                        PreferenceItemCheckBox.ShowOversizedSunMoon.setCurrentValue(visualEffectsSettingsViewModel.preferences, showOversizedSunMoon);
                        return unit;
                    }
                }
            case 7:
                visualEffectsSettingsViewModel.setEffectStrength((Float) obj);
                return unit;
            default:
                // Clamps to the range -3 to 3 before both the state and the preference are
                // updated: 4.5 becomes 3.0 and -7 becomes -3.0. A null obj fails on unboxing.
                float starFieldDepth = RangesKt.coerceIn((Float) obj, -3.0f, 3.0f);
                MutableStateFlow mutableStateFlow3 = visualEffectsSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    // Mask 31 is binary 011111: only bit 5 is clear, so copy replaces just the
                    // sixth field, the clamped depth.
                    if (mutableStateFlow3.compareAndSet(value3, VisualEffectsSettingsUiState.copy$default((VisualEffectsSettingsUiState) value3, false, false, false, false, 0.0f, starFieldDepth, 31))) {
                        SkyViewPreferenceValueItem.StarFieldDepth.setCurrentValue(visualEffectsSettingsViewModel.preferences, starFieldDepth);
                        return unit;
                    }
                }
        }
    }
}
