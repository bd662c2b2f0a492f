/*
 * Switches a shared Compose MutableState to one of two settings submenus when invoked, choosing by
 * the actionId fixed at construction, and returns Unit.a.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuStateSetter implements Function0 {
    public final int actionId;
    public final MutableState state;

    public MenuStateSetter(MutableState mutableState, int actionId) {
        this.actionId = actionId;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = Unit.a;
        MutableState mutableState = this.state;
        // Each field read below only forces the menu class to be initialized
        switch (actionId) {
            // Only actionId 0 selects NAVIGATE_SUBMENU; every other id, such as 1 or -1, falls to
            // SKY_STYLE_SUBMENU.
            case 0:
                int menuInit = SkyViewSettingsMenuKt.initMarker;
                // Writing through setValue lets Compose recompose whatever reads this state.
                mutableState.setValue(MenuState.NAVIGATE_SUBMENU);
                return unit;
            default:
                int menuInit2 = SkyViewSettingsMenuKt.initMarker;
                mutableState.setValue(MenuState.SKY_STYLE_SUBMENU);
                return unit;
        }
    }
}
