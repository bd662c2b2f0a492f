/*
 * Maps one incoming setting value to an update on a LabelsSettingsViewModel, picking the update by
 * the actionId fixed at construction. invoke unboxes the argument to the type its branch expects,
 * builds the matching update block from the view model and that value, and passes it with
 * ViewModelKt.a of the view model to BuildersKt.d before returning Unit.a.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class LabelsSettingsCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 object label size, 1 constellation label size, 2
     * constellation name type, 3 direction label size, 4 show labels, any other value alpha.
     */
    public final int actionId;
    public final LabelsSettingsViewModel viewModel;

    public LabelsSettingsCallback(LabelsSettingsViewModel labelsSettingsViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = labelsSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        Unit unit = Unit.a;
        LabelsSettingsViewModel labelsSettingsViewModel = this.viewModel;
        // Each field read below only forces the dialog class to be initialized
        switch (actionId) {
            case 0:
                // The cast throws ClassCastException if the caller passes anything but a Float for
                // this id, and NullPointerException on null, before any update is built.
                float floatValue = ((Float) obj).floatValue();
                int dialogInit = LabelsSettingsDialogKt.initMarker;
                // getClass() throws NullPointerException here if the view model is null, so a null
                // view model fails before the block is created.
                labelsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(labelsSettingsViewModel), null, null, new LabelsSettingsViewModel$updateLabelSizeObjects$1(labelsSettingsViewModel, floatValue, null), 3);
                return unit;
            case 1:
                float floatValue2 = ((Float) obj).floatValue();
                int dialogInit2 = LabelsSettingsDialogKt.initMarker;
                labelsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(labelsSettingsViewModel), null, null, new LabelsSettingsViewModel$updateLabelSizeConstellations$1(labelsSettingsViewModel, floatValue2, null), 3);
                return unit;
            case 2:
                // This branch alone takes an Integer, passed on unchanged as the name type.
                int intValue = ((Integer) obj).intValue();
                int dialogInit3 = LabelsSettingsDialogKt.initMarker;
                labelsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(labelsSettingsViewModel), null, null, new LabelsSettingsViewModel$updateConstellationNameType$1(labelsSettingsViewModel, intValue, null), 3);
                return unit;
            case 3:
                float floatValue3 = ((Float) obj).floatValue();
                int dialogInit4 = LabelsSettingsDialogKt.initMarker;
                labelsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(labelsSettingsViewModel), null, null, new LabelsSettingsViewModel$updateLabelSizeDirections$1(labelsSettingsViewModel, floatValue3, null), 3);
                return unit;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int dialogInit5 = LabelsSettingsDialogKt.initMarker;
                BuildersKt.d(ViewModelKt.a(labelsSettingsViewModel), null, null, new LabelsSettingsViewModel$updateShowLabels$1(labelsSettingsViewModel, booleanValue, null), 3);
                return unit;
            default:
                // Every actionId other than 0 to 4 ends here, for example 5 or -1. Worked value:
                // 50 gives 50 × 255 / 100 = 127.5, passed as an unrounded float; nothing clamps
                // it, so 120 would give 306.
                float floatValue4 = ((Float) obj).floatValue();
                int dialogInit6 = LabelsSettingsDialogKt.initMarker;
                // Percent (0..100) to alpha (0..255)
                BuildersKt.d(ViewModelKt.a(labelsSettingsViewModel), null, null, new LabelsSettingsViewModel$updateLabelsAlpha$1(labelsSettingsViewModel, (floatValue4 * 255.0f) / 100.0f, null), 3);
                return unit;
        }
    }
}
