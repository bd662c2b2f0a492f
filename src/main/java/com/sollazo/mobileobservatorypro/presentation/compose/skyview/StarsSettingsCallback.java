/*
 * Forwards a value from a star setting to one update on StarsSettingsViewModel, chosen by the
 * actionId fixed at construction. invoke unboxes the argument, builds the matching block with the
 * view model and value, passes it with ViewModelKt.a of the view model to BuildersKt.d, and
 * returns Unit.a.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class StarsSettingsCallback implements Function1 {
    /**
     * Branch key: 0 show stars, 1 absolute star size, 2 magnitude limit, 3 relative star size, any
     * other value star labels. Id 0 and the default expect a Boolean, ids 1 to 3 a Float.
     */
    public final int actionId;
    public final StarsSettingsViewModel viewModel;

    public StarsSettingsCallback(StarsSettingsViewModel starsSettingsViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = starsSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        Unit unit = Unit.a;
        StarsSettingsViewModel starsSettingsViewModel = this.viewModel;
        // Each field read below only forces the dialog class to be initialized
        switch (actionId) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                float padding = StarsSettingsDialogKt.sectionPadding;
                // getClass() throws NullPointerException first if the view model is null.
                starsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(starsSettingsViewModel), null, null, new StarsSettingsViewModel$updateShowStars$1(starsSettingsViewModel, booleanValue, null), 3);
                return unit;
            case 1:
                // A Float must arrive for ids 1 to 3; any other type throws ClassCastException,
                // and null throws NullPointerException.
                float floatValue = ((Float) obj).floatValue();
                float padding2 = StarsSettingsDialogKt.sectionPadding;
                starsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(starsSettingsViewModel), null, null, new StarsSettingsViewModel$updateAbsoluteStarSize$1(starsSettingsViewModel, floatValue, null), 3);
                return unit;
            case 2:
                float floatValue2 = ((Float) obj).floatValue();
                float padding3 = StarsSettingsDialogKt.sectionPadding;
                starsSettingsViewModel.getClass();
                // The magnitude limit float is forwarded as received; no range check happens here.
                BuildersKt.d(ViewModelKt.a(starsSettingsViewModel), null, null, new StarsSettingsViewModel$updateMagnitudeLimit$1(starsSettingsViewModel, floatValue2, null), 3);
                return unit;
            case 3:
                float floatValue3 = ((Float) obj).floatValue();
                float padding4 = StarsSettingsDialogKt.sectionPadding;
                starsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(starsSettingsViewModel), null, null, new StarsSettingsViewModel$updateRelativeStarSize$1(starsSettingsViewModel, floatValue3, null), 3);
                return unit;
            default:
                // Every id outside 0 to 3, such as 4 or -1, lands on the star-labels update.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                float padding5 = StarsSettingsDialogKt.sectionPadding;
                starsSettingsViewModel.getClass();
                BuildersKt.d(ViewModelKt.a(starsSettingsViewModel), null, null, new StarsSettingsViewModel$updateShowStarLabels$1(starsSettingsViewModel, booleanValue2, null), 3);
                return unit;
        }
    }
}
