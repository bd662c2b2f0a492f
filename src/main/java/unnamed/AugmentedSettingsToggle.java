/*
 * Handles a boolean toggle for one of three display settings held by
 * AugmentedDisplaySettingsViewModel, chosen by variant: 0 sets flipX, 1 sets flipY, and any other
 * value sets the zodiacal-light flag. Each path first swaps a fresh copy of the ui state into the
 * view model's MutableStateFlow. It then saves the same boolean to preferences under that
 * setting's own key.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedDisplaySettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedDisplaySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AugmentedSettingsToggle implements Function1 {
    /**
     * Fixed at construction. Every value other than 0 and 1, negatives included, takes the
     * zodiacal-light path.
     */
    public final int variant;
    public final AugmentedDisplaySettingsViewModel viewModel;

    public AugmentedSettingsToggle(AugmentedDisplaySettingsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object checkedArg) {
        boolean flipX;
        boolean flipY;
        Object value;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The argument must be a Boolean; null makes the unboxing throw
                // NullPointerException before any state changes.
                flipX = ((Boolean) checkedArg).booleanValue();
                MutableStateFlow flipXFlow = this.viewModel.mutableUiState;
                // Retries until compareAndSet succeeds, rebuilding the copy from the latest value
                // each time. A change made to the state between getValue and compareAndSet is
                // therefore kept rather than overwritten.
                do {
                    value = flipXFlow.getValue();
                } while (!flipXFlow.compareAndSet(value, AugmentedDisplaySettingsUiState.copy((AugmentedDisplaySettingsUiState) value, flipX, false, false, 27)));
                // Runs only after the flow update has gone through, so the in-memory state already
                // holds the new value when the preference write starts.
                CanvasStateHelper.putBooleanPref(this.viewModel.preferenceScope.preferences, "v4_preferenceFlipXAugmented", flipX);
                return unit;
            case 1:
                flipY = ((Boolean) checkedArg).booleanValue();
                MutableStateFlow flipYFlow = this.viewModel.mutableUiState;
                do {
                    value = flipYFlow.getValue();
                } while (!flipYFlow.compareAndSet(value, AugmentedDisplaySettingsUiState.copy((AugmentedDisplaySettingsUiState) value, false, flipY, false, 23)));
                CanvasStateHelper.putBooleanPref(this.viewModel.preferenceScope.preferences, "v4_preferenceFlipYAugmented", flipY);
                return unit;
            default:
                boolean showZodiacalLight = ((Boolean) checkedArg).booleanValue();
                MutableStateFlow zodiacalLightFlow = this.viewModel.mutableUiState;
                Object zodiacalLightValue;
                do {
                    zodiacalLightValue = zodiacalLightFlow.getValue();
                } while (!zodiacalLightFlow.compareAndSet(zodiacalLightValue, AugmentedDisplaySettingsUiState.copy((AugmentedDisplaySettingsUiState) zodiacalLightValue, false, false, showZodiacalLight, 15)));
                CanvasStateHelper.putBooleanPref(this.viewModel.preferenceScope.preferences, "v4_preferenceShowZodiacalLightAugmented", showZodiacalLight);
                return unit;
        }
    }
}
