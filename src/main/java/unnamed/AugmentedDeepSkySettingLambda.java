/*
 * Applies one augmented deep-sky setting from a UI callback: the constructor's integer picks which
 * setting, and invoke writes the new value into the view model's uiStateFlow and then persists it.
 * Cases 0, 1, 3 and 4 expect a Boolean, while case 2 and the default expect a Float. Any other
 * argument type fails with ClassCastException. Each case swaps the state with a compareAndSet
 * retry loop before writing to preferences, so the flow is updated first and storage second.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.feature.augmented.presentation.settings.AugmentedDeepSkySettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedDeepSkySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AugmentedDeepSkySettingLambda implements Function1 {
    // Selects which setting invoke() updates
    public final int setting;
    /**
     * Every case uses it for uiStateFlow, and for either preferencesRepository.preferences or
     * sharedPreferences.
     */
    public final AugmentedDeepSkySettingsViewModel viewModel;

    public AugmentedDeepSkySettingLambda(AugmentedDeepSkySettingsViewModel augmentedDeepSkySettingsViewModel, int i) {
        this.setting = i;
        this.viewModel = augmentedDeepSkySettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AugmentedDeepSkySettingsViewModel augmentedDeepSkySettingsViewModel = this.viewModel;
        // Any value outside 0 to 4 falls through to default, which treats the argument as a
        // magnitude limit.
        switch (this.setting) {
            case 0:
                boolean showDeepSky = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow = augmentedDeepSkySettingsViewModel.uiStateFlow;
                Object value;
                // The loop rereads the current state and retries until compareAndSet succeeds, so
                // an update made between the read and the write is not overwritten by a stale
                // copy.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, AugmentedDeepSkySettingsUiState.copy((AugmentedDeepSkySettingsUiState) value, showDeepSky, false, 0.0f, false, false, 0.0f, 0, 254)));
                // This runs only after the state swap has succeeded.
                StringBuilderUtils.putBooleanPref(augmentedDeepSkySettingsViewModel.preferencesRepository.preferences, "v4_preferenceShowDeepSkyAugmented", showDeepSky);
                break;
            case 1:
                boolean showLabels = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = augmentedDeepSkySettingsViewModel.uiStateFlow;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, AugmentedDeepSkySettingsUiState.copy((AugmentedDeepSkySettingsUiState) value2, false, showLabels, 0.0f, false, false, 0.0f, 0, 253)));
                StringBuilderUtils.putBooleanPref(augmentedDeepSkySettingsViewModel.preferencesRepository.preferences, "v4_preferenceShowDeepSkyLabelsAugmented", showLabels);
                break;
            case 2:
                // Converts a 0 to 100 percentage into a 0 to 255 alpha and clamps it: 50 gives
                // 127.5, 120 gives 306 and is clamped to 255, and -10 gives -25.5 and is clamped
                // to 0.
                float alhpaValue = RangesKt.coerceIn((((Float) obj).floatValue() * 255) / 100, 0.0f, 255.0f);
                MutableStateFlow mutableStateFlow3 = augmentedDeepSkySettingsViewModel.uiStateFlow;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, AugmentedDeepSkySettingsUiState.copy((AugmentedDeepSkySettingsUiState) value3, false, false, 0.0f, false, false, alhpaValue, 0, 191)));
                // The alpha goes through the view model's sharedPreferences editor under its own
                // key, while the other cases go through preferencesRepository.preferences. apply
                // queues the write without waiting for it to reach disk.
                SharedPreferences.Editor editor = augmentedDeepSkySettingsViewModel.sharedPreferences.edit();
                editor.getClass();
                editor.putFloat("AsterismLinesAlpha", alhpaValue);
                editor.apply();
                break;
            case 3:
                boolean showMinorPlanets = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow4 = augmentedDeepSkySettingsViewModel.uiStateFlow;
                Object value4;
                do {
                    value4 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value4, AugmentedDeepSkySettingsUiState.copy((AugmentedDeepSkySettingsUiState) value4, false, false, 0.0f, showMinorPlanets, false, 0.0f, 0, 239)));
                StringBuilderUtils.putBooleanPref(augmentedDeepSkySettingsViewModel.preferencesRepository.preferences, "v4_preferenceShowMinorPlanetsAugmented", showMinorPlanets);
                break;
            case 4:
                boolean showComets = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow5 = augmentedDeepSkySettingsViewModel.uiStateFlow;
                Object value5;
                do {
                    value5 = mutableStateFlow5.getValue();
                } while (!mutableStateFlow5.compareAndSet(value5, AugmentedDeepSkySettingsUiState.copy((AugmentedDeepSkySettingsUiState) value5, false, false, 0.0f, false, showComets, 0.0f, 0, 223)));
                StringBuilderUtils.putBooleanPref(augmentedDeepSkySettingsViewModel.preferencesRepository.preferences, "v4_preferenceShowCometsAugmented", showComets);
                break;
            default:
                // The value is stored as given, with none of the clamping that case 2 applies to
                // alpha.
                float magnitudeLimit = ((Float) obj).floatValue();
                MutableStateFlow mutableStateFlow6 = augmentedDeepSkySettingsViewModel.uiStateFlow;
                Object value6;
                do {
                    value6 = mutableStateFlow6.getValue();
                } while (!mutableStateFlow6.compareAndSet(value6, AugmentedDeepSkySettingsUiState.copy((AugmentedDeepSkySettingsUiState) value6, false, false, magnitudeLimit, false, false, 0.0f, 0, 247)));
                // Persisted with a float helper, whereas the boolean cases use putBooleanPref.
                LogAndStringHelpers.putFloatPreference(augmentedDeepSkySettingsViewModel.preferencesRepository.preferences, "DeepSkyMagnitudeLimitPreferenceAugmented", magnitudeLimit);
                break;
        }
        return unit;
    }
}
