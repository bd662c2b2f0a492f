/*
 * A Boolean setting callback for the augmented marker-lines screen, where eventType picks which
 * line toggle to change. Most branches first replace the view model's UI state with a copy that
 * has one field set, looping until the state flow accepts it, and then save the same value under
 * that setting's preference key. Case 3 only calls setFillTopographicHorizon, and case 2 also
 * calls it with false when the topographic horizon is turned off.
 */
package unnamed;

import com.sollazo.feature.augmented.presentation.settings.AugmentedMarkerLinesSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedMarkerLinesSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MarkerLinesPreferenceHandler implements Function1 {
    /**
     * 0 is the ecliptic, 1 the horizon, 2 the topographic horizon, 3 the topographic horizon fill,
     * 4 the local meridian and 5 the celestial equator; any other value sets the galactic plane.
     */
    public final int eventType;
    public final AugmentedMarkerLinesSettingsViewModel viewModel;

    public MarkerLinesPreferenceHandler(AugmentedMarkerLinesSettingsViewModel viewModel, int i) {
        this.eventType = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.eventType;
        Unit unit = Unit.a;
        AugmentedMarkerLinesSettingsViewModel augmentedMarkerLinesSettingsViewModel = this.viewModel;
        // obj must be a non-null Boolean; a null fails with NullPointerException on unboxing,
        // before any state changes.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                boolean booleanValue = bool.booleanValue();
                MutableStateFlow stateFlow = augmentedMarkerLinesSettingsViewModel.mutableUiState;
                Object value;
                // The loop reads the state and repeats until f returns true for that value and its
                // copy. In copy$default the last argument is Kotlin's default mask, where a set
                // bit keeps the field: 126 is binary 1111110, so only the first field takes
                // booleanValue and the false values in the other positions are ignored.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.f(value, AugmentedMarkerLinesSettingsUiState.copy$default((AugmentedMarkerLinesSettingsUiState) value, booleanValue, false, false, false, false, false, false, 126)));
                // The same value that went into the state is saved under this key.
                PreferenceHelpers.putBoolean(augmentedMarkerLinesSettingsViewModel.preferenceScope.preferences, "v4_preferenceShowEclipticAugmented", booleanValue);
                return unit;
            case 1:
                boolean booleanValue2 = bool.booleanValue();
                MutableStateFlow stateFlow2 = augmentedMarkerLinesSettingsViewModel.mutableUiState;
                Object value2;
                // Mask 125 is binary 1111101, so only the second field is replaced.
                do {
                    value2 = stateFlow2.getValue();
                } while (!stateFlow2.f(value2, AugmentedMarkerLinesSettingsUiState.copy$default((AugmentedMarkerLinesSettingsUiState) value2, false, booleanValue2, false, false, false, false, false, 125)));
                PreferenceHelpers.putBoolean(augmentedMarkerLinesSettingsViewModel.preferenceScope.preferences, "PREFERENCE_SHOW_HORIZONAugmented", booleanValue2);
                return unit;
            case 2:
                boolean booleanValue3 = bool.booleanValue();
                MutableStateFlow stateFlow3 = augmentedMarkerLinesSettingsViewModel.mutableUiState;
                Object value3;
                // Mask 123 clears only bit 2, so the third field is replaced.
                do {
                    value3 = stateFlow3.getValue();
                } while (!stateFlow3.f(value3, AugmentedMarkerLinesSettingsUiState.copy$default((AugmentedMarkerLinesSettingsUiState) value3, false, false, booleanValue3, false, false, false, false, 123)));
                PreferenceHelpers.putBoolean(augmentedMarkerLinesSettingsViewModel.preferenceScope.preferences, "PREFERENCE_SHOW_TOPOGRAPHIC_HORIZONAugmented", booleanValue3);
                // Turning the topographic horizon off also turns its fill off, after the new value
                // is stored; turning it on leaves the fill as it was.
                if (!booleanValue3) {
                    augmentedMarkerLinesSettingsViewModel.setFillTopographicHorizon(false);
                }
                return unit;
            case 3:
                // None of the masks in this class clears bit 3; this case changes state only
                // through setFillTopographicHorizon.
                augmentedMarkerLinesSettingsViewModel.setFillTopographicHorizon(bool.booleanValue());
                return unit;
            case 4:
                boolean booleanValue4 = bool.booleanValue();
                MutableStateFlow stateFlow4 = augmentedMarkerLinesSettingsViewModel.mutableUiState;
                Object value4;
                do {
                    // Mask 111 clears only bit 4, so the fifth field is replaced.
                    value4 = stateFlow4.getValue();
                } while (!stateFlow4.f(value4, AugmentedMarkerLinesSettingsUiState.copy$default((AugmentedMarkerLinesSettingsUiState) value4, false, false, false, false, booleanValue4, false, false, 111)));
                PreferenceHelpers.putBoolean(augmentedMarkerLinesSettingsViewModel.preferenceScope.preferences, "PREFERENCE_SHOW_LOCAL_MERIDIANAugmented", booleanValue4);
                return unit;
            case 5:
                boolean booleanValue5 = bool.booleanValue();
                MutableStateFlow stateFlow5 = augmentedMarkerLinesSettingsViewModel.mutableUiState;
                Object value5;
                do {
                    // Mask 95 clears only bit 5, so the sixth field is replaced.
                    value5 = stateFlow5.getValue();
                } while (!stateFlow5.f(value5, AugmentedMarkerLinesSettingsUiState.copy$default((AugmentedMarkerLinesSettingsUiState) value5, false, false, false, false, false, booleanValue5, false, 95)));
                PreferenceHelpers.putBoolean(augmentedMarkerLinesSettingsViewModel.preferenceScope.preferences, "v4_preferenceShowCelestialEquatorAugmented", booleanValue5);
                return unit;
            default:
                boolean booleanValue6 = bool.booleanValue();
                MutableStateFlow stateFlow6 = augmentedMarkerLinesSettingsViewModel.mutableUiState;
                Object value6;
                do {
                    // Mask 63 clears only bit 6, so the seventh and last field is replaced. Every
                    // eventType outside 0 to 5 reaches this branch.
                    value6 = stateFlow6.getValue();
                } while (!stateFlow6.f(value6, AugmentedMarkerLinesSettingsUiState.copy$default((AugmentedMarkerLinesSettingsUiState) value6, false, false, false, false, false, false, booleanValue6, 63)));
                PreferenceHelpers.putBoolean(augmentedMarkerLinesSettingsViewModel.preferenceScope.preferences, "v4_preferenceShowGalacticPlaneAugmented", booleanValue6);
                return unit;
        }
    }
}
