/*
 * Applies one augmented-label setting, picked by the mode fixed at construction, to the view
 * model's UI state and then saves it to preferences. Mode 0 takes a Boolean and every other mode
 * takes a Float. The update loops over compareAndSet until the state flow accepts a copy built
 * from the value it just read, and only then is the preference written. Each copy call passes one
 * real value, puts placeholders in the other slots, and ends with a mask whose single clear bit
 * lines up with the slot that holds the real value.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedLabelsSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedLabelsSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AugmentedLabelsSettingsUpdater implements Function1 {
    /**
     * Mode 0 handles the visibility Boolean and modes 1 to 3 handle named float settings. Any
     * other value, including a negative one, falls through to the directions size branch.
     */
    public final int mode;
    public final AugmentedLabelsSettingsViewModel viewModel;

    public AugmentedLabelsSettingsUpdater(AugmentedLabelsSettingsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean or Float inside each branch, so a value of the wrong
        // type or null throws before any state changes.
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AugmentedLabelsSettingsViewModel augmentedLabelsSettingsViewModel = this.viewModel;
        switch (mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow = augmentedLabelsSettingsViewModel.mutableUiState;
                Object value;
                // If another writer changes the state between getValue and compareAndSet, the
                // compare fails and the loop rebuilds the copy from the newer value, so that
                // change is not overwritten.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, AugmentedLabelsSettingsUiState.copy((AugmentedLabelsSettingsUiState) value, booleanValue, 0.0f, 0.0f, 0.0f, 0.0f, 30)));
                // Preferences are written only after the in-memory state is accepted, so observers
                // of the flow see the change before it is stored.
                StringBuilderUtils.putBooleanPref(augmentedLabelsSettingsViewModel.preferenceScope.preferences, "v4_preferenceShowLabelsAugmented", booleanValue);
                return unit;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow2 = augmentedLabelsSettingsViewModel.mutableUiState;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, AugmentedLabelsSettingsUiState.copy((AugmentedLabelsSettingsUiState) value2, false, floatValue, 0.0f, 0.0f, 0.0f, 29)));
                LogAndStringHelpers.putFloatPreference(augmentedLabelsSettingsViewModel.preferenceScope.preferences, "LabelsAlphaAugmented", floatValue);
                return unit;
            case 2:
                float floatValue2 = ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow3 = augmentedLabelsSettingsViewModel.mutableUiState;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, AugmentedLabelsSettingsUiState.copy((AugmentedLabelsSettingsUiState) value3, false, 0.0f, floatValue2, 0.0f, 0.0f, 27)));
                LogAndStringHelpers.putFloatPreference(augmentedLabelsSettingsViewModel.preferenceScope.preferences, "LabelSizeObjectsAugmented", floatValue2);
                return unit;
            case 3:
                float floatValue3 = ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow4 = augmentedLabelsSettingsViewModel.mutableUiState;
                Object value4;
                do {
                    value4 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value4, AugmentedLabelsSettingsUiState.copy((AugmentedLabelsSettingsUiState) value4, false, 0.0f, 0.0f, floatValue3, 0.0f, 23)));
                LogAndStringHelpers.putFloatPreference(augmentedLabelsSettingsViewModel.preferenceScope.preferences, "LabelSizeConstellationsAugmented", floatValue3);
                return unit;
            default:
                float floatValue4 = ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow5 = augmentedLabelsSettingsViewModel.mutableUiState;
                Object value5;
                do {
                    value5 = mutableStateFlow5.getValue();
                } while (!mutableStateFlow5.compareAndSet(value5, AugmentedLabelsSettingsUiState.copy((AugmentedLabelsSettingsUiState) value5, false, 0.0f, 0.0f, 0.0f, floatValue4, 15)));
                LogAndStringHelpers.putFloatPreference(augmentedLabelsSettingsViewModel.preferenceScope.preferences, "LabelSizeDirectionsAugmented", floatValue4);
                return unit;
        }
    }
}
