/*
 * Takes a new value for one atmosphere setting, writes it into the view model's UI state and then
 * saves it to preferences. The variant chosen at construction decides which field of the state is
 * replaced and which preference key is written. Each branch follows the same steps: cast the
 * argument, retry a compare-and-set on the shared MutableStateFlow until it succeeds, then call
 * the matching preference writer. Because the state update comes first, the UI state already holds
 * the value when the preference write starts.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedAtmosphereSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedAtmosphereSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AtmosphereSettingsChangeHandler implements Function1 {
    // Selects which atmosphere setting this handler updates and persists.
    public final int variant;
    /**
     * Supplies the mutable UI state flow and the preference store that every branch writes to.
     */
    public final AugmentedAtmosphereSettingsViewModel viewModel;

    public AtmosphereSettingsChangeHandler(final AugmentedAtmosphereSettingsViewModel viewModel, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final int variant = this.variant;
        final AugmentedAtmosphereSettingsViewModel viewModel = this.viewModel;
        // Variants 0 and 1 expect a Boolean argument and variants 2 and 3 a Float; every other
        // value falls to the elevation branch, which also expects a Float. A null or a box of
        // another type throws at the cast.
        switch (variant) {
            default: {
                final float floatValue = (float)o;
                final MutableStateFlow uiState = viewModel.mutableUiState;
                Object value;
                // If another writer replaces the state between getValue and compareAndSet, the
                // compare fails and the copy is rebuilt from the newer value. This keeps
                // concurrent changes to other fields from being lost.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, AugmentedAtmosphereSettingsUiState.copy$default((AugmentedAtmosphereSettingsUiState)value, false, 0.0f, 0.0f, false, floatValue, 31)));
                // The key is written with the same value that was just placed in the UI state.
                FloatPreferenceWriter.write(viewModel.preferenceScope.preferences, "ObserverElevationAugmented", floatValue);
                return unit;
            }
            case 3: {
                final float floatValue2 = (float)o;
                final MutableStateFlow uiState2 = viewModel.mutableUiState;
                Object value2;
                do {
                    value2 = uiState2.getValue();
                } while (!uiState2.compareAndSet(value2, AugmentedAtmosphereSettingsUiState.copy$default((AugmentedAtmosphereSettingsUiState)value2, false, 0.0f, floatValue2, false, 0.0f, 55)));
                // The copy above differs from the other branches only in which argument carries
                // the new value and in the trailing integer that tells copy$default which
                // arguments to apply.
                FloatPreferenceWriter.write(viewModel.preferenceScope.preferences, "HazeBrightnessAugmented", floatValue2);
                return unit;
            }
            case 2: {
                final float floatValue3 = (float)o;
                final MutableStateFlow uiState3 = viewModel.mutableUiState;
                Object value3;
                do {
                    value3 = uiState3.getValue();
                } while (!uiState3.compareAndSet(value3, AugmentedAtmosphereSettingsUiState.copy$default((AugmentedAtmosphereSettingsUiState)value3, false, floatValue3, 0.0f, false, 0.0f, 59)));
                FloatPreferenceWriter.write(viewModel.preferenceScope.preferences, "LightPollutionAugmented", floatValue3);
                return unit;
            }
            case 1: {
                final boolean booleanValue = (boolean)o;
                final MutableStateFlow uiState4 = viewModel.mutableUiState;
                Object value4;
                do {
                    value4 = uiState4.getValue();
                } while (!uiState4.compareAndSet(value4, AugmentedAtmosphereSettingsUiState.copy$default((AugmentedAtmosphereSettingsUiState)value4, false, 0.0f, 0.0f, booleanValue, 0.0f, 47)));
                // Boolean settings go through BooleanPreferenceWriter, while the float settings
                // use FloatPreferenceWriter.
                BooleanPreferenceWriter.write(viewModel.preferenceScope.preferences, "v4_preferenceSetElevationFromLocationAugmented", booleanValue);
                return unit;
            }
            case 0: {
                final boolean booleanValue2 = (boolean)o;
                final MutableStateFlow uiState5 = viewModel.mutableUiState;
                Object value5;
                do {
                    value5 = uiState5.getValue();
                } while (!uiState5.compareAndSet(value5, AugmentedAtmosphereSettingsUiState.copy$default((AugmentedAtmosphereSettingsUiState)value5, booleanValue2, 0.0f, 0.0f, false, 0.0f, 62)));
                BooleanPreferenceWriter.write(viewModel.preferenceScope.preferences, "v4_preferenceShowAtmosphereAugmented", booleanValue2);
                return unit;
            }
        }
    }
}
