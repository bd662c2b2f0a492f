/*
 * Handles the five settings callbacks of the augmented-view satellite screen, picked by caseIndex:
 * cases 0 to 3 take a Boolean and any other index takes a Float. Each case first swaps the view
 * model's mutableUiState for a copy that changes a single field, using a compareAndSet retry loop
 * so that a concurrent writer's change is not lost. It then stores the same value in preferences
 * under a fixed key through the view model's preferenceScope context. The UI state therefore holds
 * the new value before the preference write is issued.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSatelliteSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSatelliteSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AugmentedSatelliteSettingsAction implements Function1 {
    /**
     * Fixed at construction and chooses which setting invoke updates; any value outside 0 to 3
     * falls to the Float branch.
     */
    public final int caseIndex;
    public final AugmentedSatelliteSettingsViewModel viewModel;

    public AugmentedSatelliteSettingsAction(AugmentedSatelliteSettingsViewModel augmentedSatelliteSettingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = augmentedSatelliteSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        AugmentedSatelliteSettingsViewModel augmentedSatelliteSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A non-Boolean argument throws ClassCastException and a null one throws on
                // unboxing, both before the state is touched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow = augmentedSatelliteSettingsViewModel.mutableUiState;
                // copy$default follows Kotlin's data-class default mask, where a set bit keeps the
                // current field. Mask 30 is binary 11110, so only the first field takes
                // booleanValue and the false and 0.0F placeholders are ignored.
                Object value;
                // Retry until the state update is applied atomically.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), AugmentedSatelliteSettingsUiState.copy$default((AugmentedSatelliteSettingsUiState) value, booleanValue, false, false, 0.0F, false, 30))) {}
                // Runs only after the compareAndSet loop has succeeded, so the preference is
                // written for the same value the UI state took.
                StringBuilderUtils.putBooleanPref(augmentedSatelliteSettingsViewModel.preferenceScope.context, "v4_preferenceShowArtificialSatellitesAugmented", booleanValue);
                return unit;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = augmentedSatelliteSettingsViewModel.mutableUiState;
                Object value2;
                // Mask 15 is binary 01111 and clears only bit 4, so the fifth field, the last
                // Boolean, is the one replaced.
                while (!mutableStateFlow2.compareAndSet(value2 = mutableStateFlow2.getValue(), AugmentedSatelliteSettingsUiState.copy$default((AugmentedSatelliteSettingsUiState) value2, false, false, false, 0.0F, booleanValue2, 15))) {}
                StringBuilderUtils.putBooleanPref(augmentedSatelliteSettingsViewModel.preferenceScope.context, "ShowSatelliteLabelsAugmented", booleanValue2);
                return unit;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = augmentedSatelliteSettingsViewModel.mutableUiState;
                Object value3;
                // Mask 29 (11101) clears bit 1, so only the second field is replaced.
                while (!mutableStateFlow3.compareAndSet(value3 = mutableStateFlow3.getValue(), AugmentedSatelliteSettingsUiState.copy$default((AugmentedSatelliteSettingsUiState) value3, false, booleanValue3, false, 0.0F, false, 29))) {}
                StringBuilderUtils.putBooleanPref(augmentedSatelliteSettingsViewModel.preferenceScope.context, "ShowArtificialSatellitesAsSymbolsAugmented", booleanValue3);
                return unit;
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow4 = augmentedSatelliteSettingsViewModel.mutableUiState;
                Object value4;
                // Mask 27 (11011) clears bit 2, so only the third field is replaced.
                while (!mutableStateFlow4.compareAndSet(value4 = mutableStateFlow4.getValue(), AugmentedSatelliteSettingsUiState.copy$default((AugmentedSatelliteSettingsUiState) value4, false, false, booleanValue4, 0.0F, false, 27))) {}
                StringBuilderUtils.putBooleanPref(augmentedSatelliteSettingsViewModel.preferenceScope.context, "ShowSatellitesUniformMagnitudeAugmented", booleanValue4);
                return unit;
            default:
                // Reached for every caseIndex other than 0 to 3, and the argument must be a
                // non-null Float.
                float floatValue = ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow5 = augmentedSatelliteSettingsViewModel.mutableUiState;
                Object value5;
                // Mask 23 (10111) clears bit 3, so only the Float field in fourth position takes
                // floatValue.
                while (!mutableStateFlow5.compareAndSet(value5 = mutableStateFlow5.getValue(), AugmentedSatelliteSettingsUiState.copy$default((AugmentedSatelliteSettingsUiState) value5, false, false, false, floatValue, false, 23))) {}
                StringFormatter.putFloatPreference(augmentedSatelliteSettingsViewModel.preferenceScope.context, "SatelliteUniformMagnitudeValueAugmented", floatValue);
                return unit;
        }
    }
}
