/*
 * Forwards a one-argument UI callback to one setter on a PlanisphereAtmosphereSettingsViewModel.
 * The constructor fixes a view model and a case index. Invoke unboxes its argument to the type
 * that case expects, builds the matching update object carrying that value, passes it with
 * viewModelScope to BuildersKt.d, and returns Unit.INSTANCE. Float cases cover multi-scattering,
 * observer elevation, haze brightness, dust density, ozone concentration and ground albedo.
 * Boolean cases cover clouds, elevation from location, showing the atmosphere and showing stars
 * during the day. Cases 0 to 8 read PlanisphereAtmosphereSettingsDialogKt's marker, while case 9
 * and default read PlanisphereSettingsBottomSheetKt's marker.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * One Function1 class stands in for eleven callbacks. Each index must be paired with a callback
 * that supplies the argument type its case casts to.
 */
public final class PlanisphereAtmosphereSettingsLambda implements Function1 {
    /**
     * Values 0 to 9 select a named case. Any other value, such as 10 or -3, runs default and
     * updates showStarsDuringDay.
     */
    public final int caseIndex;
    /**
     * The view model every branch targets; it is fixed for the lambda's lifetime.
     */
    public final PlanisphereAtmosphereSettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument arrives as an Object: a Float for the slider cases and a Boolean for the
        // flag cases. The wrong boxed type throws ClassCastException, and null throws
        // NullPointerException during unboxing. Either way the failure happens before anything
        // reaches the view model.
        switch (this.caseIndex) {
            case 0:
                // The value is forwarded exactly as received, with no clamping or rounding in this
                // class. For example, 0.75f reaches updateMultiScattering$1 as 0.75f.
                float fl = ((Float) obj).floatValue();
                int i = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel = this.viewModel;
                // getClass() throws NullPointerException if viewModel is null, before the scope is
                // looked up.
                planisphereAtmosphereSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel), null, null, new PlanisphereAtmosphereSettingsViewModel$updateMultiScattering$1(planisphereAtmosphereSettingsViewModel, fl, null), 3);
                return Unit.INSTANCE;
            case 1:
                float fl2 = ((Float) obj).floatValue();
                int i2 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel2 = this.viewModel;
                planisphereAtmosphereSettingsViewModel2.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel2), null, null, new PlanisphereAtmosphereSettingsViewModel$updateObserverElevation$1(planisphereAtmosphereSettingsViewModel2, fl2, null), 3);
                return Unit.INSTANCE;
            case 2:
                // The flag is forwarded unchanged to updateShowClouds$1.
                boolean z = ((Boolean) obj).booleanValue();
                int i3 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel3 = this.viewModel;
                planisphereAtmosphereSettingsViewModel3.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel3), null, null, new PlanisphereAtmosphereSettingsViewModel$updateShowClouds$1(planisphereAtmosphereSettingsViewModel3, z, null), 3);
                return Unit.INSTANCE;
            case 3:
                boolean z2 = ((Boolean) obj).booleanValue();
                int i4 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel4 = this.viewModel;
                planisphereAtmosphereSettingsViewModel4.getClass();
                // The flag is forwarded unchanged to updateSetElevationFromLocation$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel4), null, null, new PlanisphereAtmosphereSettingsViewModel$updateSetElevationFromLocation$1(planisphereAtmosphereSettingsViewModel4, z2, null), 3);
                return Unit.INSTANCE;
            case 4:
                float fl3 = ((Float) obj).floatValue();
                int i5 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel5 = this.viewModel;
                planisphereAtmosphereSettingsViewModel5.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel5), null, null, new PlanisphereAtmosphereSettingsViewModel$updateHazeBrightness$1(planisphereAtmosphereSettingsViewModel5, fl3, null), 3);
                return Unit.INSTANCE;
            case 5:
                float fl4 = ((Float) obj).floatValue();
                int i6 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel6 = this.viewModel;
                planisphereAtmosphereSettingsViewModel6.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel6), null, null, new PlanisphereAtmosphereSettingsViewModel$updateDustDensity$1(planisphereAtmosphereSettingsViewModel6, fl4, null), 3);
                return Unit.INSTANCE;
            case 6:
                float fl5 = ((Float) obj).floatValue();
                int i7 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel7 = this.viewModel;
                planisphereAtmosphereSettingsViewModel7.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel7), null, null, new PlanisphereAtmosphereSettingsViewModel$updateOzoneConcentration$1(planisphereAtmosphereSettingsViewModel7, fl5, null), 3);
                return Unit.INSTANCE;
            case 7:
                // Case 7 and case 9 both send their flag to updateShowAtmosphere$1, so either
                // index changes the same setting. They differ only in which file's marker they
                // read and in case 9 having no getClass() call.
                boolean z3 = ((Boolean) obj).booleanValue();
                int i8 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel8 = this.viewModel;
                planisphereAtmosphereSettingsViewModel8.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel8), null, null, new PlanisphereAtmosphereSettingsViewModel$updateShowAtmosphere$1(planisphereAtmosphereSettingsViewModel8, z3, null), 3);
                return Unit.INSTANCE;
            case 8:
                float fl6 = ((Float) obj).floatValue();
                int i9 = PlanisphereAtmosphereSettingsDialogKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel9 = this.viewModel;
                planisphereAtmosphereSettingsViewModel9.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel9), null, null, new PlanisphereAtmosphereSettingsViewModel$updateGroundAlbedo$1(planisphereAtmosphereSettingsViewModel9, fl6, null), 3);
                return Unit.INSTANCE;
            case 9:
                boolean z4 = ((Boolean) obj).booleanValue();
                // From here on, branches read the bottom-sheet file's marker and go straight to
                // the scope lookup without calling getClass().
                int i10 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel10 = this.viewModel;
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel10), null, null, new PlanisphereAtmosphereSettingsViewModel$updateShowAtmosphere$1(planisphereAtmosphereSettingsViewModel10, z4, null), 3);
                return Unit.INSTANCE;
            default:
                boolean z5 = ((Boolean) obj).booleanValue();
                int i11 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel11 = this.viewModel;
                // Reached for every index other than 0 to 9; it forwards the flag to
                // updateShowStarsDuringDay$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereAtmosphereSettingsViewModel11), null, null, new PlanisphereAtmosphereSettingsViewModel$updateShowStarsDuringDay$1(planisphereAtmosphereSettingsViewModel11, z5, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The view model comes first and the index second, which is the reverse of the field order.
     */
    public PlanisphereAtmosphereSettingsLambda(PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = planisphereAtmosphereSettingsViewModel;
    }
}
