/*
 * Turns a no-argument callback into a reset of one atmosphere setting on a
 * PlanisphereAtmosphereSettingsViewModel. The constructor stores a view model and a case index.
 * Each invoke switches on that index, builds the matching update object with a fixed value, and
 * passes it with the view model's viewModelScope to BuildersKt.d. Both fields are final, so one
 * instance targets the same setting every time it is invoked. Case 2 is the only branch that
 * carries no value; it builds resetSlidersToDefaults$1 with just the view model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Implements Kotlin's Function0, so it can be passed wherever a no-argument callback returning
 * Unit is expected. One class serves seven reset actions, chosen by caseIndex.
 */
public final class PlanisphereAtmosphereResetLambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 5 each have their own case; any other value, such
     * as 6 or -1, falls to default and resets ground albedo.
     */
    public final int caseIndex;
    /**
     * The view model whose scope and update objects every branch uses.
     */
    public final PlanisphereAtmosphereSettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch follows the same steps: read the view model and call getClass(), which
        // throws NullPointerException if the field is null. It then hands a new update object to
        // BuildersKt.d together with viewModelScope and returns Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                int i = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel = this.viewModel;
                planisphereAtmosphereSettingsViewModel.getClass();
                // Multi-scattering is reset by sending 0.0f.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel), null, null, new PlanisphereAtmosphereSettingsViewModel$updateMultiScattering$1(planisphereAtmosphereSettingsViewModel, 0.0f, null), 3);
                return Unit.INSTANCE;
            case 1:
                int i2 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel2 = this.viewModel;
                planisphereAtmosphereSettingsViewModel2.getClass();
                // Observer elevation is reset by sending 0.0f.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel2), null, null, new PlanisphereAtmosphereSettingsViewModel$updateObserverElevation$1(planisphereAtmosphereSettingsViewModel2, 0.0f, null), 3);
                return Unit.INSTANCE;
            case 2:
                int i3 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel3 = this.viewModel;
                planisphereAtmosphereSettingsViewModel3.getClass();
                // No value is passed here; resetSlidersToDefaults$1 receives only the view model.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel3), null, null, new PlanisphereAtmosphereSettingsViewModel$resetSlidersToDefaults$1(planisphereAtmosphereSettingsViewModel3, null), 3);
                return Unit.INSTANCE;
            case 3:
                int i4 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel4 = this.viewModel;
                planisphereAtmosphereSettingsViewModel4.getClass();
                // Haze brightness is reset to 25.0f rather than to zero.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel4), null, null, new PlanisphereAtmosphereSettingsViewModel$updateHazeBrightness$1(planisphereAtmosphereSettingsViewModel4, 25.0f, null), 3);
                return Unit.INSTANCE;
            case 4:
                int i5 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel5 = this.viewModel;
                planisphereAtmosphereSettingsViewModel5.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel5), null, null, new PlanisphereAtmosphereSettingsViewModel$updateDustDensity$1(planisphereAtmosphereSettingsViewModel5, 0.0f, null), 3);
                return Unit.INSTANCE;
            case 5:
                int i6 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel6 = this.viewModel;
                planisphereAtmosphereSettingsViewModel6.getClass();
                // Ozone concentration is reset to 1.0f rather than 0.0f.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel6), null, null, new PlanisphereAtmosphereSettingsViewModel$updateOzoneConcentration$1(planisphereAtmosphereSettingsViewModel6, 1.0f, null), 3);
                return Unit.INSTANCE;
            default:
                int i7 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel7 = this.viewModel;
                planisphereAtmosphereSettingsViewModel7.getClass();
                // Ground albedo is set to 0.0f. This branch runs for any index outside 0 to 5.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel7), null, null, new PlanisphereAtmosphereSettingsViewModel$updateGroundAlbedo$1(planisphereAtmosphereSettingsViewModel7, 0.0f, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The view model comes first and the index second, which is the reverse of the field order.
     */
    public PlanisphereAtmosphereResetLambda(PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = planisphereAtmosphereSettingsViewModel;
    }
}
