/*
 * Handles a Boolean from one of three satellite settings controls by updating the view model's UI
 * state and saving the choice to SharedPreferences. Variant 0 sets the uniform-magnitude option,
 * variant 1 the artificial-satellites switch, and any other variant the labels option. Each branch
 * swaps in a state copy carrying the new value and, unless stopped by the premium check, writes
 * that value under the matching preference key. Only variant 1 consults premium status, and only
 * when enabling.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.model.PremiumFeature;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;
import com.sollazo.skyview.PreferenceItemCheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class SatelliteSettingsToggle implements Function1 {
    public final int variant;
    public final SatelliteSettingsViewModel viewModel;

    public SatelliteSettingsToggle(SatelliteSettingsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        SatelliteSettingsViewModel satelliteSettingsViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                boolean enabled = ((Boolean) p1).booleanValue();
                int flag = SatelliteSettingsDialogKt.defaultFlag;
                // Only this branch logs, recording the new toggle value through Timber.
                Timber.Forest.b(StringConcat.append("\ud83d\udef0\ufe0f ViewModel: Uniform magnitude toggle changed to: ", enabled));
                MutableStateFlow mutableStateFlow = satelliteSettingsViewModel.mutableUiState;
                Object value;
                // Reads the current state and retries compareAndSet until no other update slipped
                // in between, so concurrent changes to other fields survive. The copy's last int
                // marks which arguments keep their current values: 123 is binary 1111011, so only
                // the third argument takes the new value.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, SatelliteSettingsUiState.copy((SatelliteSettingsUiState) value, false, null, enabled, 0.0f, 0.0f, false, false, 123)));
                SharedPreferences.Editor editor = satelliteSettingsViewModel.preferenceScope.sharedPreferences.edit();
                editor.putBoolean(PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.getPreferenceString(), enabled);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                return unit;
            case 1:
                boolean enabled2 = ((Boolean) p1).booleanValue();
                int flag2 = SatelliteSettingsDialogKt.defaultFlag;
                MutableStateFlow mutableStateFlow2 = satelliteSettingsViewModel.mutableUiState;
                // Turning satellites off never needs premium; only an enable request reaches the
                // gate.
                if (enabled2) {
                    PremiumNavigationGate premiumNavigationGate = satelliteSettingsViewModel.premiumNavigationGate;
                    PremiumFeature.SatelliteTracking satelliteTracking = PremiumFeature.SatelliteTracking.instance;
                    premiumNavigationGate.getClass();
                    satelliteTracking.getClass();
                    // Without premium, flag the upgrade prompt instead of enabling satellites
                    if (!premiumNavigationGate.premiumStatusManager.isPremium()) {
                        // Mask 63 (binary 0111111) replaces only the seventh argument, set to
                        // true, and leaves the enable field as it was. The early return skips the
                        // preference write, so the stored setting is unchanged.
                        Object value2;
                        do {
                            value2 = mutableStateFlow2.getValue();
                        } while (!mutableStateFlow2.compareAndSet(value2, SatelliteSettingsUiState.copy((SatelliteSettingsUiState) value2, false, null, false, 0.0f, 0.0f, false, true, 63)));
                        return unit;
                    }
                }
                // Reached by any disable request and by an enable request from a premium user.
                // Mask 126 (binary 1111110) replaces only the first argument with the requested
                // value.
                Object value3;
                do {
                    value3 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value3, SatelliteSettingsUiState.copy((SatelliteSettingsUiState) value3, enabled2, null, false, 0.0f, 0.0f, false, false, 126)));
                SharedPreferences.Editor editor2 = satelliteSettingsViewModel.preferenceScope.sharedPreferences.edit();
                editor2.putBoolean(PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString(), enabled2);
                editor2.apply();
                return unit;
            default:
                boolean enabled3 = ((Boolean) p1).booleanValue();
                int flag3 = SatelliteSettingsDialogKt.defaultFlag;
                MutableStateFlow mutableStateFlow3 = satelliteSettingsViewModel.mutableUiState;
                // Mask 95 (binary 1011111) replaces only the sixth argument, the requested labels
                // value.
                Object value4;
                do {
                    value4 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value4, SatelliteSettingsUiState.copy((SatelliteSettingsUiState) value4, false, null, false, 0.0f, 0.0f, enabled3, false, 95)));
                SharedPreferences.Editor editor3 = satelliteSettingsViewModel.preferenceScope.sharedPreferences.edit();
                editor3.putBoolean(PreferenceItemCheckBox.ShowSatelliteLabels.getPreferenceString(), enabled3);
                editor3.apply();
                return unit;
        }
    }
}
