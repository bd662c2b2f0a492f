/*
 * Captures every argument of showSatelliteDatabaseOverviewContent (UI state, colors, the
 * state-change callback, two action callbacks, the position manager and the modifier) so the
 * content can run again against whatever Composer invoke receives. The incoming Integer is
 * null-checked through getClass and otherwise unused, so only the stored flag words reach the
 * content function.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverviewLayoutLambda implements Function2 {
    public final SatelliteDatabaseOverviewUiState uiState;
    public final SatelliteOverviewColors colors;
    public final Function1 onStateChange;
    public final Function0 onActionPrimary;
    public final Function0 onActionSecondary;
    public final JDPositionManager positionManager;
    public final Modifier modifier;
    public final int changed;
    public final int changedOther;

    public OverviewLayoutLambda(SatelliteDatabaseOverviewUiState uiState, SatelliteOverviewColors colors, Function1 onStateChange, Function0 onActionPrimary, Function0 onActionSecondary, JDPositionManager positionManager, Modifier modifier, int i, int i2) {
        this.uiState = uiState;
        this.colors = colors;
        this.onStateChange = onStateChange;
        this.onActionPrimary = onActionPrimary;
        this.onActionSecondary = onActionSecondary;
        this.positionManager = positionManager;
        this.modifier = modifier;
        this.changed = i;
        this.changedOther = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word is rewritten (bit 0 set, then updateChangedFlags);
        // changedOther is forwarded exactly as captured, and the two words must stay in this
        // argument order.
        SatelliteDatabaseOverviewScreenKt.showSatelliteDatabaseOverviewContent(this.uiState, this.colors, this.onStateChange, this.onActionPrimary, this.onActionSecondary, this.positionManager, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
        return Unit.INSTANCE;
    }
}
