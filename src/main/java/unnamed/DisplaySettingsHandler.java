/*
 * Applies one sky-view display setting change, chosen by the variant, to a view model's UI state
 * and then persists it. Each case unboxes the argument, swaps the state for a copy with one field
 * changed through a compare-and-set retry loop, then writes the same value to preferences, either
 * through a PreferenceItemCheckBox entry or under a literal key. Case 1 is the only one that takes
 * a Float, a drag-sensitivity slider position, which it converts and clamps before storing. Every
 * other case needs a Boolean, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity;
import com.sollazo.skyview.PreferenceItemCheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DisplaySettingsHandler implements Function1 {
    /**
     * Selects the setting: 0 flip Y, 1 drag sensitivity, 2 zoom buttons, 3 oversized Sun and Moon,
     * 4 zodiacal light, 5 Moon affecting object brightness, 6 telescope field-of-view overlay, 7
     * telescope position overlay, 8 flip X, and any other value stars during the day.
     */
    public final int variant;
    public final DisplaySettingsViewModel viewModel;

    public DisplaySettingsHandler(DisplaySettingsViewModel displaySettingsViewModel, int i) {
        this.variant = i;
        this.viewModel = displaySettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DisplaySettingsViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i = DisplaySettingsDialogKt.defaultIndex;
                // The last copy argument, 4031, is 4095 with only the 64 bit cleared; each case
                // clears a single, different bit and fills a single argument with the new value,
                // leaving the other arguments at false or 0.0f.
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                Object value;
                // compareAndSet replaces the state only if it still holds the value just read; if
                // another writer changed it in between, the loop reads again and rebuilds the
                // copy, so a concurrent update is not overwritten.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, DisplaySettingsUiState.copy((DisplaySettingsUiState) value, false, false, false, false, booleanValue, false, 0.0f, false, false, false, 4031)));
                // The preference is written only after the state update has succeeded.
                PreferenceItemCheckBox.FlipY.setCurrentValue(viewModel.sharedPreferences, booleanValue);
                return unit;
            case 1:
                float sliderValue = ((Float) obj).floatValue();
                int i2 = DisplaySettingsDialogKt.defaultIndex;
                // Example: with a divisor of 2 and a slider sensitivity of 5, the product 10 is
                // clamped to 8.0, so 8.0 is persisted while the UI state gets 8.0 / 2 = 4.0; a
                // product of 0.2 would be raised to 0.5 and shown as 0.25.
                float divisor = SkyViewDragSensitivity.sensitivityDivisor(false);
                float sliderSensitivity = SkyViewDragSensitivity.sliderValueToSensitivity(sliderValue, false);
                viewModel.getClass();
                // The persisted value lies in 0.5 to 8.0, whatever the slider reports.
                float sensitivity = RangesKt.coerceIn(sliderSensitivity * divisor, 0.5f, 8.0f);
                // The UI state holds the clamped value divided back by the divisor, on the same
                // scale as sliderSensitivity, while the preference holds the undivided value.
                float normalizedSensitivity = RangesKt.coerceIn(sensitivity, 0.5f, 8.0f) / divisor;
                MutableStateFlow mutableStateFlow2 = viewModel.uiState;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, DisplaySettingsUiState.copy((DisplaySettingsUiState) value2, false, false, false, false, false, false, normalizedSensitivity, false, false, false, 3839)));
                // Stored under a literal key through a helper rather than through a
                // PreferenceItemCheckBox entry.
                StringFormatter.putFloatPreference(viewModel.preferenceScope.preferences, "v4_preference_drag_sensitivity", sensitivity);
                return unit;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int i3 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow3 = viewModel.uiState;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, DisplaySettingsUiState.copy((DisplaySettingsUiState) value3, false, false, false, false, false, false, 0.0f, booleanValue2, false, false, 3583)));
                PreferenceItemCheckBox.ShowZoomButtons.setCurrentValue(viewModel.sharedPreferences, booleanValue2);
                return unit;
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                int i4 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow4 = viewModel.uiState;
                Object value4;
                do {
                    value4 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value4, DisplaySettingsUiState.copy((DisplaySettingsUiState) value4, false, false, booleanValue3, false, false, false, 0.0f, false, false, false, 4079)));
                PreferenceItemCheckBox preferenceItemCheckBox = PreferenceItemCheckBox.ShowOversizedSunMoon;
                SharedPreferences sharedPreferences2 = viewModel.sharedPreferences;
                preferenceItemCheckBox.setCurrentValue(sharedPreferences2, booleanValue3);
                return unit;
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                int i5 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow5 = viewModel.uiState;
                Object value5;
                do {
                    value5 = mutableStateFlow5.getValue();
                } while (!mutableStateFlow5.compareAndSet(value5, DisplaySettingsUiState.copy((DisplaySettingsUiState) value5, false, false, false, false, false, booleanValue4, 0.0f, false, false, false, 3967)));
                PreferenceItemCheckBox.ShowZodiacalLight.setCurrentValue(viewModel.sharedPreferences, booleanValue4);
                return unit;
            case 5:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                int i6 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow6 = viewModel.uiState;
                Object value6;
                do {
                    value6 = mutableStateFlow6.getValue();
                } while (!mutableStateFlow6.compareAndSet(value6, DisplaySettingsUiState.copy((DisplaySettingsUiState) value6, false, booleanValue5, false, false, false, false, 0.0f, false, false, false, 4091)));
                // Cases 5, 6 and 7 write to preferenceScope.preferences under literal keys rather
                // than to viewModel.sharedPreferences.
                StringBuilderUtils.putBooleanPref(viewModel.preferenceScope.preferences, "v4_preferenceMoonAffectsSkyObjectBrightness", booleanValue5);
                return unit;
            case 6:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                int i7 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow7 = viewModel.uiState;
                Object value7;
                do {
                    value7 = mutableStateFlow7.getValue();
                } while (!mutableStateFlow7.compareAndSet(value7, DisplaySettingsUiState.copy((DisplaySettingsUiState) value7, false, false, false, false, false, false, 0.0f, false, false, booleanValue6, 2047)));
                StringBuilderUtils.putBooleanPref(viewModel.preferenceScope.preferences, "skyview_show_telescope_fov_overlay", booleanValue6);
                return unit;
            case 7:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                int i8 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow8 = viewModel.uiState;
                Object value8;
                do {
                    value8 = mutableStateFlow8.getValue();
                } while (!mutableStateFlow8.compareAndSet(value8, DisplaySettingsUiState.copy((DisplaySettingsUiState) value8, false, false, false, false, false, false, 0.0f, false, booleanValue7, false, 3071)));
                StringBuilderUtils.putBooleanPref(viewModel.preferenceScope.preferences, "skyview_show_telescope_position_overlay", booleanValue7);
                return unit;
            case 8:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                int i9 = DisplaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow9 = viewModel.uiState;
                Object value9;
                do {
                    value9 = mutableStateFlow9.getValue();
                } while (!mutableStateFlow9.compareAndSet(value9, DisplaySettingsUiState.copy((DisplaySettingsUiState) value9, false, false, false, booleanValue8, false, false, 0.0f, false, false, false, 4063)));
                PreferenceItemCheckBox.FlipX.setCurrentValue(viewModel.sharedPreferences, booleanValue8);
                return unit;
            default:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                // Any variant outside 0 to 8 lands here and changes the first copy field; its mask
                // 4094 clears only bit 0.
                float f = StarsSettingsDialogKt.sectionPadding;
                MutableStateFlow mutableStateFlow10 = viewModel.uiState;
                Object value10;
                do {
                    value10 = mutableStateFlow10.getValue();
                } while (!mutableStateFlow10.compareAndSet(value10, DisplaySettingsUiState.copy((DisplaySettingsUiState) value10, booleanValue9, false, false, false, false, false, 0.0f, false, false, false, 4094)));
                PreferenceItemCheckBox preferenceItemCheckBox2 = PreferenceItemCheckBox.ShowStarsDuringDay;
                SharedPreferences sharedPreferences3 = viewModel.sharedPreferences;
                preferenceItemCheckBox2.setCurrentValue(sharedPreferences3, booleanValue9);
                return unit;
        }
    }
}
