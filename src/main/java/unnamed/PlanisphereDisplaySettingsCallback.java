/*
 * A single Function1 that handles changes in the planisphere display settings dialog, with variant
 * choosing which setting the value updates. Variants 0 and 1 both pass a Boolean to
 * setShowOversizedSunMoon, and 5 and 6 both turn a slider Float into a drag sensitivity. Variant 4
 * rescales a Float into the absolute star size, while 2, 3, 7, 8 and any other value each write
 * one Boolean flag. The flag and star size cases first swap a new UiState into the view model's
 * mutable state flow, then store the same value in the view model's preferences.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity;
import com.sollazo.skyview.PreferenceItemCheckBox;
import com.sollazo.skyview.SkyViewPreferenceValueItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlanisphereDisplaySettingsCallback implements Function1 {
    public final int variant;
    public final PlanisphereDisplaySettingsViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PlanisphereDisplaySettingsViewModel planisphereDisplaySettingsViewModel = this.viewModel;
        // The argument type depends on variant: Boolean for 0 to 3 and for 7 and above, Float for
        // 4 to 6. Passing the other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int dialogInit = PlanisphereDisplaySettingsDialogKt.classInit;
                planisphereDisplaySettingsViewModel.setShowOversizedSunMoon(booleanValue);
                return unit;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int dialogInit2 = PlanisphereDisplaySettingsDialogKt.classInit;
                planisphereDisplaySettingsViewModel.setShowOversizedSunMoon(booleanValue2);
                return unit;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                int dialogInit3 = PlanisphereDisplaySettingsDialogKt.classInit;
                // If another writer replaces the value between getValue and compareAndSet, the
                // loop reads it again and rebuilds the copy from the newer state.
                MutableStateFlow uiStateFlow = planisphereDisplaySettingsViewModel.mutableUiState;
                Object value;
                // Retry until the new state is applied atomically
                while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), PlanisphereDisplaySettingsUiState.copy((PlanisphereDisplaySettingsUiState) value, false, false, false, false, booleanValue3, false, 0.0f, 0.0f, 1007))) {
                }
                // The preference is written only after the state flow holds the new value, so the
                // UI state changes first.
                PreferenceItemCheckBox.FlipX.setCurrentValue(planisphereDisplaySettingsViewModel.preferences, booleanValue3);
                return unit;
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                int dialogInit4 = PlanisphereDisplaySettingsDialogKt.classInit;
                MutableStateFlow uiStateFlow2 = planisphereDisplaySettingsViewModel.mutableUiState;
                Object value2;
                // Compared with the FlipX case, only the argument position that carries the new
                // flag and the trailing integer differ.
                while (!uiStateFlow2.compareAndSet(value2 = uiStateFlow2.getValue(), PlanisphereDisplaySettingsUiState.copy((PlanisphereDisplaySettingsUiState) value2, false, false, false, false, false, booleanValue4, 0.0f, 0.0f, 991))) {
                }
                PreferenceItemCheckBox.FlipY.setCurrentValue(planisphereDisplaySettingsViewModel.preferences, booleanValue4);
                return unit;
            case 4:
                float floatValue = ((Float) obj).floatValue();
                int dialogInit5 = PlanisphereDisplaySettingsDialogKt.classInit;
                // The slider value is scaled by 0.6 and held within 0.1 to 2.0: 1.0 gives 0.6, 5.0
                // gives 3.0 and then 2.0, and 0.1 gives 0.06 and then 0.1.
                float scaled = 0.6f * floatValue;
                float coerceIn = RangesKt.coerceIn(scaled, 0.1f, 2.0f);
                // The second clamp uses the same bounds, so it leaves the already clamped value as
                // it is.
                float coerceIn2 = RangesKt.coerceIn(coerceIn, 0.1f, 2.0f);
                MutableStateFlow uiStateFlow3 = planisphereDisplaySettingsViewModel.mutableUiState;
                Object value3;
                while (!uiStateFlow3.compareAndSet(value3 = uiStateFlow3.getValue(), PlanisphereDisplaySettingsUiState.copy((PlanisphereDisplaySettingsUiState) value3, false, false, false, false, false, false, coerceIn2, 0.0f, 959))) {
                }
                // The clamped value, not the raw slider value, is both put into the state and
                // saved, so the two agree.
                SkyViewPreferenceValueItem.AbsoluteStarSize.setCurrentValue(planisphereDisplaySettingsViewModel.preferences, coerceIn2);
                return unit;
            case 5:
                float floatValue2 = ((Float) obj).floatValue();
                int dialogInit6 = PlanisphereDisplaySettingsDialogKt.classInit;
                // sliderValueToSensitivity is called with true both here and in case 6, so both
                // give the same sensitivity for the same slider value.
                planisphereDisplaySettingsViewModel.setDragSensitivity(SkyViewDragSensitivity.sliderValueToSensitivity(floatValue2, true));
                return unit;
            case 6:
                float floatValue3 = ((Float) obj).floatValue();
                int dialogInit7 = PlanisphereDisplaySettingsDialogKt.classInit;
                planisphereDisplaySettingsViewModel.setDragSensitivity(SkyViewDragSensitivity.sliderValueToSensitivity(floatValue3, true));
                return unit;
            case 7:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                int dialogInit8 = PlanisphereDisplaySettingsDialogKt.classInit;
                MutableStateFlow uiStateFlow4 = planisphereDisplaySettingsViewModel.mutableUiState;
                Object value4;
                while (!uiStateFlow4.compareAndSet(value4 = uiStateFlow4.getValue(), PlanisphereDisplaySettingsUiState.copy((PlanisphereDisplaySettingsUiState) value4, booleanValue5, false, false, false, false, false, 0.0f, 0.0f, 1022))) {
                }
                // As in the other flag cases, the state flow is updated before the preference is
                // stored.
                PreferenceItemCheckBox.ShowStars.setCurrentValue(planisphereDisplaySettingsViewModel.preferences, booleanValue5);
                return unit;
            case 8:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                int dialogInit9 = PlanisphereDisplaySettingsDialogKt.classInit;
                MutableStateFlow uiStateFlow5 = planisphereDisplaySettingsViewModel.mutableUiState;
                Object value5;
                while (!uiStateFlow5.compareAndSet(value5 = uiStateFlow5.getValue(), PlanisphereDisplaySettingsUiState.copy((PlanisphereDisplaySettingsUiState) value5, false, booleanValue6, false, false, false, false, 0.0f, 0.0f, 1021))) {
                }
                PreferenceItemCheckBox.ShowStarsDuringDay.setCurrentValue(planisphereDisplaySettingsViewModel.preferences, booleanValue6);
                return unit;
            // Any variant not listed above, including negative ones, lands here and sets
            // RealisticSunMoonBrightness.
            default:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                int dialogInit10 = PlanisphereDisplaySettingsDialogKt.classInit;
                MutableStateFlow uiStateFlow6 = planisphereDisplaySettingsViewModel.mutableUiState;
                Object value6;
                while (!uiStateFlow6.compareAndSet(value6 = uiStateFlow6.getValue(), PlanisphereDisplaySettingsUiState.copy((PlanisphereDisplaySettingsUiState) value6, false, false, booleanValue7, false, false, false, 0.0f, 0.0f, 1019))) {
                }
                PreferenceItemCheckBox.RealisticSunMoonBrightness.setCurrentValue(planisphereDisplaySettingsViewModel.preferences, booleanValue7);
                return unit;
        }
    }

    /**
     * variant is fixed at construction, so each instance handles only one setting.
     */
    public PlanisphereDisplaySettingsCallback(PlanisphereDisplaySettingsViewModel planisphereDisplaySettingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = planisphereDisplaySettingsViewModel;
    }
}
