/*
 * Routes one-argument callbacks from the deep-sky settings UI to a
 * PlanisphereDeepSkySettingsViewModel. Construction fixes the view model and a case index. Each
 * invoke unboxes the argument, wraps it with the view model in the matching update object, passes
 * that with viewModelScope to BuildersKt.d, and returns Unit.INSTANCE. Cases 0 to 5 read
 * PlanisphereDeepSkySettingsDialogKt's marker and call getClass() first, while cases 6 onward read
 * PlanisphereSettingsBottomSheetKt's marker. Indices 6 and 7 repeat the targets of 0 and 3, so two
 * instances with different indices can drive the same setting.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * One Function1 class covers ten callbacks. The caller must pair each index with an argument of
 * the type that case unboxes.
 */
public final class PlanisphereDeepSkySettingsLambda implements Function1 {
    /**
     * Values 0 to 8 select a named case. Any other value, such as 9 or 42, falls to default and
     * updates showMinorPlanets.
     */
    public final int caseIndex;
    /**
     * The view model every branch targets; it is fixed for the lambda's lifetime.
     */
    public final PlanisphereDeepSkySettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 4 and 5 expect a Float, and every other case expects a Boolean. A mismatched type
        // throws ClassCastException and null throws NullPointerException, both before the view
        // model is touched.
        switch (this.caseIndex) {
            case 0:
                boolean z = ((Boolean) obj).booleanValue();
                int i = PlanisphereDeepSkySettingsDialogKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel = this.viewModel;
                // getClass() throws NullPointerException if viewModel is null, before the scope
                // lookup.
                planisphereDeepSkySettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowDeepSky$1(planisphereDeepSkySettingsViewModel, z, null), 3);
                return Unit.INSTANCE;
            case 1:
                boolean z2 = ((Boolean) obj).booleanValue();
                int i2 = PlanisphereDeepSkySettingsDialogKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel2 = this.viewModel;
                planisphereDeepSkySettingsViewModel2.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel2), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowAsterisms$1(planisphereDeepSkySettingsViewModel2, z2, null), 3);
                return Unit.INSTANCE;
            case 2:
                boolean z3 = ((Boolean) obj).booleanValue();
                int i3 = PlanisphereDeepSkySettingsDialogKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel3 = this.viewModel;
                planisphereDeepSkySettingsViewModel3.getClass();
                // The flag goes unchanged to updateAlwaysShowFaintDeepSky$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel3), null, null, new PlanisphereDeepSkySettingsViewModel$updateAlwaysShowFaintDeepSky$1(planisphereDeepSkySettingsViewModel3, z3, null), 3);
                return Unit.INSTANCE;
            case 3:
                boolean z4 = ((Boolean) obj).booleanValue();
                int i4 = PlanisphereDeepSkySettingsDialogKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel4 = this.viewModel;
                planisphereDeepSkySettingsViewModel4.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel4), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowDeepSkyLabels$1(planisphereDeepSkySettingsViewModel4, z4, null), 3);
                return Unit.INSTANCE;
            case 4:
                float fl = ((Float) obj).floatValue();
                int i5 = PlanisphereDeepSkySettingsDialogKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel5 = this.viewModel;
                planisphereDeepSkySettingsViewModel5.getClass();
                // The magnitude limit is forwarded as received, with no range check here. For
                // example, 12.5f arrives in updateMagnitudeLimit$1 as 12.5f.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel5), null, null, new PlanisphereDeepSkySettingsViewModel$updateMagnitudeLimit$1(planisphereDeepSkySettingsViewModel5, fl, null), 3);
                return Unit.INSTANCE;
            case 5:
                float fl2 = ((Float) obj).floatValue();
                int i6 = PlanisphereDeepSkySettingsDialogKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel6 = this.viewModel;
                planisphereDeepSkySettingsViewModel6.getClass();
                // Symbol brightness is forwarded unchanged.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel6), null, null, new PlanisphereDeepSkySettingsViewModel$updateSymbolBrightness$1(planisphereDeepSkySettingsViewModel6, fl2, null), 3);
                return Unit.INSTANCE;
            case 6:
                boolean z5 = ((Boolean) obj).booleanValue();
                // Bottom-sheet branches begin here; they skip getClass() and read the bottom-sheet
                // file's marker.
                int i7 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel7 = this.viewModel;
                // This sends the flag to the same updateShowDeepSky$1 as case 0.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel7), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowDeepSky$1(planisphereDeepSkySettingsViewModel7, z5, null), 3);
                return Unit.INSTANCE;
            case 7:
                boolean z6 = ((Boolean) obj).booleanValue();
                int i8 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel8 = this.viewModel;
                // This sends the flag to the same updateShowDeepSkyLabels$1 as case 3.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel8), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowDeepSkyLabels$1(planisphereDeepSkySettingsViewModel8, z6, null), 3);
                return Unit.INSTANCE;
            case 8:
                boolean z7 = ((Boolean) obj).booleanValue();
                int i9 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel9 = this.viewModel;
                // Comets are reachable only through this index; no dialog case targets
                // updateShowComets$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel9), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowComets$1(planisphereDeepSkySettingsViewModel9, z7, null), 3);
                return Unit.INSTANCE;
            default:
                boolean z8 = ((Boolean) obj).booleanValue();
                int i10 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel10 = this.viewModel;
                // This branch runs for every index outside 0 to 8 and updates showMinorPlanets.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereDeepSkySettingsViewModel10), null, null, new PlanisphereDeepSkySettingsViewModel$updateShowMinorPlanets$1(planisphereDeepSkySettingsViewModel10, z8, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The view model comes first and the index second.
     */
    public PlanisphereDeepSkySettingsLambda(PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = planisphereDeepSkySettingsViewModel;
    }
}
