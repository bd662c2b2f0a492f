/*
 * Applies one constellation display setting from the augmented settings screen, chosen by `mode`.
 * Each value is written first into the view model's UI state flow and then into its shared
 * preferences. Even modes (0, 2, 4) take a `Boolean` toggle for lines, boundaries or art. Modes 1
 * and 3, and any other value, take a slider `Number` that is turned into an integer for line
 * alpha, boundary alpha or art brightness. Each branch follows the same pattern: a compare-and-set
 * retry loop on the state, then one preference write, then return `Unit`.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.feature.augmented.presentation.settings.AugmentedConstellationSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedConstellationSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The argument type `invoke` expects depends on `mode`. Modes 0, 2 and 4 cast it to `Boolean`, and
 * every other mode casts it to `Number`, so a mismatched argument fails with a
 * `ClassCastException` before any state changes.
 */
public final class ConstellationSettingsSetter implements Function1 {
    public final int mode;
    public final AugmentedConstellationSettingsViewModel viewModel;

    public ConstellationSettingsSetter(AugmentedConstellationSettingsViewModel augmentedConstellationSettingsViewModel, int mode) {
        this.mode = mode;
        this.viewModel = augmentedConstellationSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AugmentedConstellationSettingsViewModel augmentedConstellationSettingsViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // Unboxing happens before the loop, so a null or non-Boolean argument throws
                // before the state or preferences are touched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow = augmentedConstellationSettingsViewModel.uiStateFlow;
                // The loop re-reads the current state on each pass. It exits only once
                // `compareAndSet` installs a copy built from that same snapshot, so a concurrent
                // change to other fields is never overwritten.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    AugmentedConstellationSettingsUiState augmentedConstellationSettingsUiState = (AugmentedConstellationSettingsUiState) value;
                    // Under Kotlin's default-argument mask, 62 marks every parameter but the first
                    // as defaulted. The copy therefore keeps all other fields from the snapshot
                    // and replaces only the first with the new flag.
                    if (mutableStateFlow.compareAndSet(value, AugmentedConstellationSettingsUiState.copy$default(augmentedConstellationSettingsUiState, booleanValue, 0, false, 0, false, 0, 62))) {
                        break;
                    }
                }
                // The preference is handed over only after the state loop succeeds, so the UI sees
                // the change before it is persisted.
                StringBuilderUtils.putBooleanPreference(augmentedConstellationSettingsViewModel.preferenceStore.sharedPreferences, "v4_preferenceShowConstellationLinesAugmented", booleanValue);
                return unit;
            case 1:
                // Slider percentage mapped to an alpha value of 0..255
                int floatValue = (int) ((((Number) obj).floatValue() * 255) / 100.0f);
                // This branch follows the same read, copy, compare-and-set loop as mode 0, with
                // the converted integer as the only supplied field.
                MutableStateFlow mutableStateFlow2 = augmentedConstellationSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    AugmentedConstellationSettingsUiState augmentedConstellationSettingsUiState3 = (AugmentedConstellationSettingsUiState) value2;
                    // Mask 61 leaves only the second parameter non-defaulted, so just that integer
                    // field changes. The `false` and zero arguments in the other positions are
                    // ignored in favour of the snapshot's values.
                    if (mutableStateFlow2.compareAndSet(value2, AugmentedConstellationSettingsUiState.copy$default(augmentedConstellationSettingsUiState3, false, floatValue, false, 0, false, 0, 61))) {
                        break;
                    }
                }
                // The integer is widened back to `float` for storage, so a slider value of 50 is
                // saved as 127.0 rather than 127.5. The `apply` call commits the edit
                // asynchronously.
                SharedPreferences.Editor edit = augmentedConstellationSettingsViewModel.preferenceStore.sharedPreferences.edit();
                edit.putFloat("ConstellationLinesAlphaAugmented", (float) floatValue);
                edit.apply();
                return unit;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = augmentedConstellationSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    AugmentedConstellationSettingsUiState augmentedConstellationSettingsUiState4 = (AugmentedConstellationSettingsUiState) value3;
                    // Mask 59 leaves the third parameter, the boundaries toggle, as the only field
                    // taken from the arguments.
                    if (mutableStateFlow3.compareAndSet(value3, AugmentedConstellationSettingsUiState.copy$default(augmentedConstellationSettingsUiState4, false, 0, booleanValue2, 0, false, 0, 59))) {
                        break;
                    }
                }
                // This branch writes under its own key, separate from the lines toggle, so the two
                // flags persist independently.
                StringBuilderUtils.putBooleanPreference(augmentedConstellationSettingsViewModel.preferenceStore.sharedPreferences, "v4_preferenceShowConstellationBoundariesAugmented", booleanValue2);
                return unit;
            case 3:
                // The conversion truncates toward zero, so 50 gives 50 × 255 / 100 = 127.5, which
                // becomes 127, and 100 gives exactly 255.
                int floatValue2 = (int) ((((Number) obj).floatValue() * 255) / 100.0f);
                MutableStateFlow mutableStateFlow4 = augmentedConstellationSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    AugmentedConstellationSettingsUiState augmentedConstellationSettingsUiState6 = (AugmentedConstellationSettingsUiState) value4;
                    // Mask 55 leaves only the fourth parameter, the boundary alpha integer,
                    // non-defaulted.
                    if (mutableStateFlow4.compareAndSet(value4, AugmentedConstellationSettingsUiState.copy$default(augmentedConstellationSettingsUiState6, false, 0, false, floatValue2, false, 0, 55))) {
                        break;
                    }
                }
                SharedPreferences.Editor edit2 = augmentedConstellationSettingsViewModel.preferenceStore.sharedPreferences.edit();
                edit2.putFloat("ConstellationBoundariesAlphaAugmented", (float) floatValue2);
                edit2.apply();
                return unit;
            case 4:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow5 = augmentedConstellationSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value5 = mutableStateFlow5.getValue();
                    AugmentedConstellationSettingsUiState augmentedConstellationSettingsUiState7 = (AugmentedConstellationSettingsUiState) value5;
                    // Mask 47 leaves only the fifth parameter, the art toggle, non-defaulted.
                    if (mutableStateFlow5.compareAndSet(value5, AugmentedConstellationSettingsUiState.copy$default(augmentedConstellationSettingsUiState7, false, 0, false, 0, booleanValue3, 0, 47))) {
                        break;
                    }
                }
                StringBuilderUtils.putBooleanPreference(augmentedConstellationSettingsViewModel.preferenceStore.sharedPreferences, "v4_preferenceShowConstellationArtAugmented", booleanValue3);
                return unit;
            // Any mode not matched above lands here and is treated as the art brightness slider,
            // which expects a `Number` argument.
            default:
                // This uses the same percent-to-0..255 truncation as the alpha sliders, so 10
                // becomes 25 (25.5 truncated).
                int floatValue3 = (int) ((((Number) obj).floatValue() * 255) / 100.0f);
                MutableStateFlow mutableStateFlow6 = augmentedConstellationSettingsViewModel.uiStateFlow;
                while (true) {
                    Object value6 = mutableStateFlow6.getValue();
                    AugmentedConstellationSettingsUiState augmentedConstellationSettingsUiState9 = (AugmentedConstellationSettingsUiState) value6;
                    // Mask 31 leaves only the sixth parameter, the brightness integer,
                    // non-defaulted.
                    if (mutableStateFlow6.compareAndSet(value6, AugmentedConstellationSettingsUiState.copy$default(augmentedConstellationSettingsUiState9, false, 0, false, 0, false, floatValue3, 31))) {
                        break;
                    }
                }
                SharedPreferences.Editor edit3 = augmentedConstellationSettingsViewModel.preferenceStore.sharedPreferences.edit();
                edit3.putFloat("ConstellationArtBrightnessAugmented", (float) floatValue3);
                edit3.apply();
                return unit;
        }
    }
}
