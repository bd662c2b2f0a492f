/*
 * Holds the overview UI state, colours, selection callback, JDPositionManager and modifier. Each
 * time it is invoked with a Composer, it calls uiStateSection with them and returns Unit. onSelect
 * is handed on without being invoked here.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemUiStateLambda implements Function2 {
    public final int changed;
    public final int changedMask;
    public final SolarSystemOverviewColors colors;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final JDPositionManager positionManager;
    public final SolarSystemDatabaseOverviewUiState uiState;

    public SolarSystemUiStateLambda(SolarSystemDatabaseOverviewUiState uiState, SolarSystemOverviewColors colors, Function1 onSelect, JDPositionManager positionManager, Modifier modifier, int changed, int changedMask) {
        this.uiState = uiState;
        this.colors = colors;
        this.onSelect = onSelect;
        this.positionManager = positionManager;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The second argument is cast to Number only to check its type, and a null there throws
     * NullPointerException before uiStateSection runs. A captured changed of 2 reaches
     * uiStateSection as 3.
     */
    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        // Unlike the database overview body, no content slot is passed. Both flag words are
        // forwarded as captured, changed with the force bit set.
        SolarSystemDatabaseScreenKt.uiStateSection(this.uiState, this.colors, this.onSelect, this.positionManager, this.modifier, (Composer) composer, this.changed | 1, this.changedMask);
        return Unit.INSTANCE;
    }
}
