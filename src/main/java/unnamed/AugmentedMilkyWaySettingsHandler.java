/*
 * Applies one setting change from the augmented Milky Way settings screen, with kind choosing the
 * branch: 0 for the show toggle and any other value for brightness. Each branch builds a new UI
 * state that carries the new value and keeps the other field from the current state. It swaps that
 * state into the view model's flow with a compare-and-set retry loop. It then writes the new value
 * to shared preferences, so the flow is always updated before the preference write starts.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.feature.augmented.presentation.settings.AugmentedMilkyWaySettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedMilkyWaySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AugmentedMilkyWaySettingsHandler implements Function1 {
    public final AugmentedMilkyWaySettingsViewModel viewModel;
    public final int kind;

    public AugmentedMilkyWaySettingsHandler(AugmentedMilkyWaySettingsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AugmentedMilkyWaySettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The argument must be a Boolean; any other type makes the cast throw before the
                // state is touched.
                boolean show = (Boolean) obj;
                MutableStateFlow uiState = viewModel.uiStateFlow;
                Object expected;
                int brightness;
                // Retry until the state update is applied atomically
                do {
                    Object value;
                    expected = value = uiState.getValue();
                    AugmentedMilkyWaySettingsUiState state = (AugmentedMilkyWaySettingsUiState) value;
                    brightness = state.milkyWayBrightness;
                } while (!uiState.compareAndSet(expected, new AugmentedMilkyWaySettingsUiState(show, brightness)));
                // Runs only after the state swap has succeeded.
                PreferenceHelper.putBoolean(viewModel.preferences.sharedPreferences, "v4_preferenceShowMilkywayAugmented", show);
                return unit;
            default:
                // Brightness arrives as a Float and is truncated toward zero, so 72.9 becomes 72
                // both in the state and in the stored preference.
                int newBrightness = (int) ((Float) obj).floatValue();
                MutableStateFlow uiState2 = viewModel.uiStateFlow;
                Object expected2;
                boolean showMilkyWay;
                // Retry until the state update is applied atomically
                do {
                    Object value2;
                    expected2 = value2 = uiState2.getValue();
                    AugmentedMilkyWaySettingsUiState state2 = (AugmentedMilkyWaySettingsUiState) value2;
                    showMilkyWay = state2.showMilkyWay;
                } while (!uiState2.compareAndSet(expected2, new AugmentedMilkyWaySettingsUiState(showMilkyWay, newBrightness)));
                SharedPreferences.Editor editor = viewModel.preferences.sharedPreferences.edit();
                // Stored as a float even though the value is already whole, e.g. 72 is saved as
                // 72.0; apply() writes asynchronously.
                editor.putFloat("MilkyWayBrightnessAugmented", newBrightness);
                editor.apply();
                return unit;
        }
    }
}
