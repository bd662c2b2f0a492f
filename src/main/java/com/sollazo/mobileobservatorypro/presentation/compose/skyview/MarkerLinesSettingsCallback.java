/*
 * Routes a value from a marker-line setting to one update on MarkerLinesSettingsViewModel, chosen
 * by the actionId given at construction. invoke unboxes the argument, builds the update block
 * matching that id with the view model and value, and passes it with ViewModelKt.a of the view
 * model to BuildersKt.d, returning Unit.a. Every id except 1 expects a Boolean; id 1 expects a
 * Float.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class MarkerLinesSettingsCallback implements Function1 {
    /**
     * Branch key: 0 ecliptic, 1 grid transparency, 2 local meridian, 3 galactic plane, 4
     * equatorial grid, 5 celestial equator, 6 horizon, any other value horizontal grid.
     */
    public final int actionId;
    public final MarkerLinesSettingsViewModel viewModel;

    public MarkerLinesSettingsCallback(MarkerLinesSettingsViewModel markerLinesSettingsViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = markerLinesSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        Unit unit = Unit.a;
        MarkerLinesSettingsViewModel markerLinesSettingsViewModel = this.viewModel;
        // Each field read below only forces the dialog class to be initialized
        switch (actionId) {
            case 0:
                // A non-Boolean argument throws ClassCastException and null throws
                // NullPointerException, so the caller must pair each id with the right value type.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int dialogInit = MarkerLinesSettingsDialogKt.initMarker;
                // getClass() on a null view model throws NullPointerException before the block is
                // created.
                markerLinesSettingsViewModel.getClass();
                // The toggle blocks take (view model, null, value) with the boolean last, unlike
                // the transparency block in case 1; keep each argument order matching its
                // constructor when editing.
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowEcliptic$1(markerLinesSettingsViewModel, null, booleanValue), 3);
                return unit;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                int dialogInit2 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                // Here the float comes first, then the view model and null; the float is forwarded
                // as received, with no scaling or range check.
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateGridTransparency$1(floatValue, markerLinesSettingsViewModel, null), 3);
                return unit;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int dialogInit3 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowLocalMeridian$1(markerLinesSettingsViewModel, null, booleanValue2), 3);
                return unit;
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                int dialogInit4 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowGalacticPlane$1(markerLinesSettingsViewModel, null, booleanValue3), 3);
                return unit;
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                int dialogInit5 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowEquatorialGrid$1(markerLinesSettingsViewModel, null, booleanValue4), 3);
                return unit;
            case 5:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                int dialogInit6 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowCelestialEquator$1(markerLinesSettingsViewModel, null, booleanValue5), 3);
                return unit;
            case 6:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                int dialogInit7 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowHorizon$1(markerLinesSettingsViewModel, null, booleanValue6), 3);
                return unit;
            default:
                // Any actionId above 6 or below 0 falls through to the horizontal grid update, for
                // example 7 or -1.
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                int dialogInit8 = MarkerLinesSettingsDialogKt.initMarker;
                markerLinesSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(markerLinesSettingsViewModel), null, null, new MarkerLinesSettingsViewModel$updateShowHorizontalGrid$1(markerLinesSettingsViewModel, null, booleanValue7), 3);
                return unit;
        }
    }
}
