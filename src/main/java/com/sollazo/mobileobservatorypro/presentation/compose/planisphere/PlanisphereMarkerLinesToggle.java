/*
 * Adapts a boolean switch callback to one marker-line setting of
 * PlanisphereMarkerLinesSettingsViewModel. actionId is fixed at construction and picks the
 * setting; invoke unboxes the incoming Boolean and hands a matching update block, built from the
 * view model and that value, to BuildersKt.d together with the view model's scope. Ids 0–5 and
 * 6–11 map to the same six settings in the same order: ecliptic, horizon, topographic horizon,
 * local meridian, celestial equator, galactic plane. Id 12 maps to the equatorial grid and any
 * other id to the horizontal grid. Every branch returns Unit.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class PlanisphereMarkerLinesToggle implements Function1 {
    /**
     * Chooses the branch in invoke and never changes after construction. Values above 12 and
     * negative values fall to the horizontal-grid branch.
     */
    public final int actionId;
    public final PlanisphereMarkerLinesSettingsViewModel viewModel;

    /**
     * The constructor takes the view model first and the id second.
     */
    public PlanisphereMarkerLinesToggle(PlanisphereMarkerLinesSettingsViewModel planisphereMarkerLinesSettingsViewModel, int i) {
        this.actionId = i;
        this.viewModel = planisphereMarkerLinesSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        PlanisphereMarkerLinesSettingsViewModel planisphereMarkerLinesSettingsViewModel = this.viewModel;
        // Unboxing happens before the switch. A null argument throws NullPointerException and a
        // non-Boolean throws ClassCastException, so a bad argument reaches no branch and changes
        // no setting.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                // The getClass() result is discarded; the call only throws NullPointerException
                // when the view model is null. The same check appears in cases 1–5, but cases 6–11
                // go straight to the update without it.
                planisphereMarkerLinesSettingsViewModel.getClass();
                // The update block is only built here and handed over. invoke does not wait on
                // BuildersKt.d for any result and returns Unit right after.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowEcliptic$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 1:
                planisphereMarkerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowHorizon$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 2:
                planisphereMarkerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowTopographicHorizon$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 3:
                planisphereMarkerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowLocalMeridian$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 4:
                planisphereMarkerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowCelestialEquator$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 5:
                planisphereMarkerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowGalacticPlane$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            // From here to case 11, each id sends the same update as the id six lower, so 6 and 0
            // both change the ecliptic setting.
            case 6:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowEcliptic$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 7:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowHorizon$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 8:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowTopographicHorizon$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 9:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowLocalMeridian$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 10:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowCelestialEquator$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 11:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowGalacticPlane$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            // 12 is the only id that reaches the equatorial-grid update.
            case 12:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowEquatorialGrid$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
            // Catch-all branch: 13 and every unlisted id, for example -1 or 99, update the
            // horizontal grid, so a wrong id changes that setting instead of failing.
            default:
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereMarkerLinesSettingsViewModel), null, null, new PlanisphereMarkerLinesSettingsViewModel$updateShowHorizontalGrid$1(planisphereMarkerLinesSettingsViewModel, booleanValue, null), 3);
                return unit;
        }
    }
}
