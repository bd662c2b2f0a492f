/*
 * Turns a value from a solar-system setting into an update on SolarSystemSettingsViewModel, the
 * update being chosen by the actionId fixed at construction. invoke unboxes or converts the
 * argument, builds the matching block with the view model, hands it with ViewModelKt.a of the view
 * model to BuildersKt.d, and returns Unit.a.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SolarSystemSettingsCallback implements Function1 {
    /**
     * Branch key: 0 custom meteor rate, 1 meteor shower animation, 2 rate mode, 3 meteor trails, 4
     * comets, any other value minor planets.
     */
    public final int actionId;
    public final SolarSystemSettingsViewModel viewModel;

    public SolarSystemSettingsCallback(SolarSystemSettingsViewModel solarSystemSettingsViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = solarSystemSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        Unit unit = Unit.a;
        SolarSystemSettingsViewModel solarSystemSettingsViewModel = this.viewModel;
        // Each field read below only forces the dialog class to be initialized
        switch (actionId) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                int dialogInit = SolarSystemSettingsDialogKt.initMarker;
                // getClass() throws NullPointerException on a null view model before any block
                // exists.
                solarSystemSettingsViewModel.getClass();
                // The rate is narrowed with (int), which truncates toward zero: 12.9 becomes 12,
                // -0.5 becomes 0, NaN becomes 0, and values beyond int range clamp to
                // Integer.MAX_VALUE or Integer.MIN_VALUE.
                BuildersKt.d(ViewModelKt.a(solarSystemSettingsViewModel), null, null, new SolarSystemSettingsViewModel$updateMeteorCustomRate$1((int) floatValue, solarSystemSettingsViewModel, null), 3);
                return unit;
            case 1:
                // A Float sent to a Boolean branch, or the reverse, throws ClassCastException at
                // the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int dialogInit2 = SolarSystemSettingsDialogKt.initMarker;
                solarSystemSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(solarSystemSettingsViewModel), null, null, new SolarSystemSettingsViewModel$updateAnimateMeteorShowers$1(solarSystemSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 2:
                // The Boolean is turned into an int mode, true giving 1 and false giving 0; the
                // block receives the int, not the Boolean.
                int rateMode = ((Boolean) obj).booleanValue() ? 1 : 0;
                int dialogInit3 = SolarSystemSettingsDialogKt.initMarker;
                solarSystemSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(solarSystemSettingsViewModel), null, null, new SolarSystemSettingsViewModel$updateMeteorRateMode$1(rateMode, solarSystemSettingsViewModel, null), 3);
                return unit;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int dialogInit4 = SolarSystemSettingsDialogKt.initMarker;
                solarSystemSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(solarSystemSettingsViewModel), null, null, new SolarSystemSettingsViewModel$updateMeteorShowTrails$1(solarSystemSettingsViewModel, booleanValue2, null), 3);
                return unit;
            case 4:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                int dialogInit5 = SolarSystemSettingsDialogKt.initMarker;
                solarSystemSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(solarSystemSettingsViewModel), null, null, new SolarSystemSettingsViewModel$updateShowComets$1(solarSystemSettingsViewModel, booleanValue3, null), 3);
                return unit;
            default:
                // Every id other than 0 to 4, such as 5 or 9, ends here.
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                int dialogInit6 = SolarSystemSettingsDialogKt.initMarker;
                solarSystemSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(solarSystemSettingsViewModel), null, null, new SolarSystemSettingsViewModel$updateShowMinorPlanets$1(solarSystemSettingsViewModel, booleanValue4, null), 3);
                return unit;
        }
    }
}
