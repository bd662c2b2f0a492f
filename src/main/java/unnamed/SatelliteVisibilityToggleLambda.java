/*
 * Applies a show-satellites toggle to a planisphere settings view model. It swaps in a new UI
 * state that carries the selected flag and keeps the current set of enabled satellite groups. It
 * then stores the flag in preferences under ShowArtificialSatellites. Both variant branches run
 * the same steps.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.skyview.PreferenceItemCheckBox;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SatelliteVisibilityToggleLambda implements Function1 {
    public final int variant;
    public final PlanisphereSatelliteSettingsViewModel viewModel;

    public SatelliteVisibilityToggleLambda(PlanisphereSatelliteSettingsViewModel planisphereSatelliteSettingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = planisphereSatelliteSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object selectedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        PlanisphereSatelliteSettingsViewModel planisphereSatelliteSettingsViewModel = this.viewModel;
        // The Boolean is unboxed inside each branch, so a null argument throws before the state is
        // touched.
        Boolean selected = (Boolean) selectedArg;
        switch (variant) {
            case 0: {
                boolean enabled = selected.booleanValue();
                MutableStateFlow uiState = planisphereSatelliteSettingsViewModel.mutableUiState;
                Object value;
                Set groups;
                do {
                    value = uiState.getValue();
                    groups = ((PlanisphereSatelliteSettingsUiState) value).enabledSatelliteGroups;
                    groups.getClass();
                } while (!uiState.compareAndSet(value, new PlanisphereSatelliteSettingsUiState(enabled, groups)));
                PreferenceItemCheckBox preferenceItemCheckBox = PreferenceItemCheckBox.ShowArtificialSatellites;
                // Preferences are written only after the state update has succeeded, so the
                // persisted value matches the state just published.
                preferenceItemCheckBox.setCurrentValue(planisphereSatelliteSettingsViewModel.preferences, enabled);
                return unit;
            }
            default: {
                boolean enabled = selected.booleanValue();
                int sheetValue = PlanisphereSettingsBottomSheetKt.noneValue;
                MutableStateFlow uiState = planisphereSatelliteSettingsViewModel.mutableUiState;
                Object value;
                Set groups;
                do {
                    value = uiState.getValue();
                    groups = ((PlanisphereSatelliteSettingsUiState) value).enabledSatelliteGroups;
                    groups.getClass();
                } while (!uiState.compareAndSet(value, new PlanisphereSatelliteSettingsUiState(enabled, groups)));
                PreferenceItemCheckBox preferenceItemCheckBox = PreferenceItemCheckBox.ShowArtificialSatellites;
                preferenceItemCheckBox.setCurrentValue(planisphereSatelliteSettingsViewModel.preferences, enabled);
                return unit;
            }
        }
    }
}
