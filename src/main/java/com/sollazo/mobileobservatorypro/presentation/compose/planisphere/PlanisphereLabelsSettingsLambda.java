/*
 * Routes one-argument callbacks from the label settings UI to a
 * PlanisphereLabelsSettingsViewModel. The constructor fixes a view model and a case index. Invoke
 * unboxes the argument, places it with the view model in the matching update object, passes that
 * with viewModelScope to BuildersKt.d, and returns Unit.INSTANCE. Cases 0 to 4 read
 * PlanisphereLabelsSettingsDialogKt's marker and call getClass() first, while 5 onward read
 * PlanisphereSettingsBottomSheetKt's marker. Several targets appear twice: show labels, label
 * alpha, and the three label sizes each have one dialog index and one bottom-sheet index.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * One Function1 class covers eleven callbacks, selected by caseIndex.
 */
public final class PlanisphereLabelsSettingsLambda implements Function1 {
    /**
     * Values 0 to 9 select a named case. Any other value, such as 10 or -1, runs default and
     * updates the direction label size.
     */
    public final int caseIndex;
    /**
     * The view model every branch targets; it is fixed for the lambda's lifetime.
     */
    public final PlanisphereLabelsSettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The expected argument type depends on the case: Boolean for 1 and 5, Integer for 6, and
        // Float for all others. A mismatch throws ClassCastException and null throws
        // NullPointerException while unboxing.
        switch (this.caseIndex) {
            case 0:
                // The slider value passes through unchanged; for example, 1.5f reaches
                // updateLabelSizeDirections$1 as 1.5f.
                float fl = ((Float) obj).floatValue();
                int i = PlanisphereLabelsSettingsDialogKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel = this.viewModel;
                // getClass() throws NullPointerException if viewModel is null, before the scope
                // lookup.
                planisphereLabelsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelSizeDirections$1(planisphereLabelsSettingsViewModel, fl, null), 3);
                return Unit.INSTANCE;
            case 1:
                boolean z = ((Boolean) obj).booleanValue();
                int i2 = PlanisphereLabelsSettingsDialogKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel2 = this.viewModel;
                planisphereLabelsSettingsViewModel2.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel2), null, null, new PlanisphereLabelsSettingsViewModel$updateShowLabels$1(planisphereLabelsSettingsViewModel2, z, null), 3);
                return Unit.INSTANCE;
            case 2:
                float fl2 = ((Float) obj).floatValue();
                int i3 = PlanisphereLabelsSettingsDialogKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel3 = this.viewModel;
                planisphereLabelsSettingsViewModel3.getClass();
                // Label alpha is forwarded as received, with no clamping in this class.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel3), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelsAlpha$1(planisphereLabelsSettingsViewModel3, fl2, null), 3);
                return Unit.INSTANCE;
            case 3:
                float fl3 = ((Float) obj).floatValue();
                int i4 = PlanisphereLabelsSettingsDialogKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel4 = this.viewModel;
                planisphereLabelsSettingsViewModel4.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel4), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelSizeObjects$1(planisphereLabelsSettingsViewModel4, fl3, null), 3);
                return Unit.INSTANCE;
            case 4:
                float fl4 = ((Float) obj).floatValue();
                int i5 = PlanisphereLabelsSettingsDialogKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel5 = this.viewModel;
                planisphereLabelsSettingsViewModel5.getClass();
                // Constellation label size is forwarded unchanged.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel5), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelSizeConstellations$1(planisphereLabelsSettingsViewModel5, fl4, null), 3);
                return Unit.INSTANCE;
            case 5:
                boolean z2 = ((Boolean) obj).booleanValue();
                // Bottom-sheet branches start here and go to the scope lookup without calling
                // getClass().
                int i6 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel6 = this.viewModel;
                // This has the same target as case 1: updateShowLabels$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel6), null, null, new PlanisphereLabelsSettingsViewModel$updateShowLabels$1(planisphereLabelsSettingsViewModel6, z2, null), 3);
                return Unit.INSTANCE;
            case 6:
                // This is the only case that unboxes an Integer. A value such as 2 is forwarded as
                // 2 to updateConstellationNameType$1 without range checking.
                int i7 = ((Integer) obj).intValue();
                int i8 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel7 = this.viewModel;
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel7), null, null, new PlanisphereLabelsSettingsViewModel$updateConstellationNameType$1(planisphereLabelsSettingsViewModel7, i7, null), 3);
                return Unit.INSTANCE;
            case 7:
                float fl5 = ((Float) obj).floatValue();
                int i9 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel8 = this.viewModel;
                // This has the same target as case 2: updateLabelsAlpha$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel8), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelsAlpha$1(planisphereLabelsSettingsViewModel8, fl5, null), 3);
                return Unit.INSTANCE;
            case 8:
                float fl6 = ((Float) obj).floatValue();
                int i10 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel9 = this.viewModel;
                // This has the same target as case 3: updateLabelSizeObjects$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel9), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelSizeObjects$1(planisphereLabelsSettingsViewModel9, fl6, null), 3);
                return Unit.INSTANCE;
            case 9:
                float fl7 = ((Float) obj).floatValue();
                int i11 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel10 = this.viewModel;
                // This has the same target as case 4: updateLabelSizeConstellations$1.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel10), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelSizeConstellations$1(planisphereLabelsSettingsViewModel10, fl7, null), 3);
                return Unit.INSTANCE;
            default:
                float fl8 = ((Float) obj).floatValue();
                int i12 = PlanisphereSettingsBottomSheetKt.classInitMarker;
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel11 = this.viewModel;
                // This has the same target as case 0 and also handles every index outside 0 to 9.
                BuildersKt.d(ViewModelKt.getViewModelScope(planisphereLabelsSettingsViewModel11), null, null, new PlanisphereLabelsSettingsViewModel$updateLabelSizeDirections$1(planisphereLabelsSettingsViewModel11, fl8, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The view model comes first and the index second.
     */
    public PlanisphereLabelsSettingsLambda(PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = planisphereLabelsSettingsViewModel;
    }
}
