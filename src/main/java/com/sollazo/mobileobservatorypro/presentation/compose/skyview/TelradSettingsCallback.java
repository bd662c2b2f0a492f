/*
 * Forwards a value from a finder-circle setting to one update on TelradSettingsViewModel, picked
 * by the actionId fixed at construction. invoke unboxes the argument, builds the matching block
 * with the view model and value, passes it with ViewModelKt.a of the view model to BuildersKt.d,
 * and returns Unit.a.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class TelradSettingsCallback implements Function1 {
    /**
     * Branch key: 0 circle 2, 1 show circles, 2 circle 3, any other value circle 1; the ids do not
     * follow circle order, so the caller must use this mapping.
     */
    public final int actionId;
    public final TelradSettingsViewModel viewModel;

    public TelradSettingsCallback(TelradSettingsViewModel telradSettingsViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = telradSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        Unit unit = Unit.a;
        TelradSettingsViewModel telradSettingsViewModel = this.viewModel;
        // Each field read below only forces the dialog class to be initialized
        switch (actionId) {
            case 0:
                // Each circle value is forwarded as the Float received, unscaled and unchecked; a
                // non-Float argument throws ClassCastException.
                float floatValue = ((Float) obj).floatValue();
                int dialogInit = TelradSettingsDialogKt.initMarker;
                telradSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(telradSettingsViewModel), null, null, new TelradSettingsViewModel$updateTelradCircle2$1(telradSettingsViewModel, floatValue, null), 3);
                return unit;
            case 1:
                // Only id 1 expects a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int dialogInit2 = TelradSettingsDialogKt.initMarker;
                telradSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(telradSettingsViewModel), null, null, new TelradSettingsViewModel$updateShowTelradCircles$1(telradSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 2:
                float floatValue2 = ((Float) obj).floatValue();
                int dialogInit3 = TelradSettingsDialogKt.initMarker;
                telradSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(telradSettingsViewModel), null, null, new TelradSettingsViewModel$updateTelradCircle3$1(telradSettingsViewModel, floatValue2, null), 3);
                return unit;
            default:
                // Any id other than 0, 1 or 2, such as 3 or -1, sets circle 1.
                float floatValue3 = ((Float) obj).floatValue();
                int dialogInit4 = TelradSettingsDialogKt.initMarker;
                telradSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(telradSettingsViewModel), null, null, new TelradSettingsViewModel$updateTelradCircle1$1(telradSettingsViewModel, floatValue3, null), 3);
                return unit;
        }
    }
}
