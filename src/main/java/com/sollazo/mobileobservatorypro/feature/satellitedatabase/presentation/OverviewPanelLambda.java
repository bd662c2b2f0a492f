/*
 * Repeats overviewPanelContent with the stored colors, position manager and both action callbacks
 * whenever it is invoked with a Composer; the Integer argument is only checked for null through
 * getClass.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverviewPanelLambda implements Function2 {
    public final SatelliteOverviewColors colors;
    public final JDPositionManager positionManager;
    public final Function0 onActionPrimary;
    public final Function0 onActionSecondary;
    /**
     * invoke sets bit 0 on this value and runs it through updateChangedFlags, so the value
     * captured here is never passed on unchanged.
     */
    public final int changed;

    public OverviewPanelLambda(SatelliteOverviewColors colors, JDPositionManager positionManager, Function0 onActionPrimary, Function0 onActionSecondary, int i) {
        this.colors = colors;
        this.positionManager = positionManager;
        this.onActionPrimary = onActionPrimary;
        this.onActionSecondary = onActionSecondary;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SatelliteDatabaseOverviewScreenKt.overviewPanelContent(this.colors, this.positionManager, this.onActionPrimary, this.onActionSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
