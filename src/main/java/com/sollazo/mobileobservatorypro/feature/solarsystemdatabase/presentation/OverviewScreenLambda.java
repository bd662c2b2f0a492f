/*
 * Replays one OverviewContent call with a captured overview, colors and position manager. The
 * captured changed word gets bit 0 set and goes through updateChangedFlags; the changed value
 * supplied by the composer is only unboxed.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewScreenLambda implements Function2 {
    public final SolarSystemDatabaseOverview overview;
    public final SolarSystemOverviewColors colors;
    /**
     * May be null; it is forwarded to OverviewContent without a check.
     */
    public final JDPositionManager positionManager;
    public final int changed;

    /**
     * The leading int is the changed word, whereas the same leading position in
     * OverviewListBuilder holds its variant. Swapping them compiles but changes behaviour.
     */
    public OverviewScreenLambda(int changed, SolarSystemDatabaseOverview overview, SolarSystemOverviewColors colors, JDPositionManager positionManager) {
        this.overview = overview;
        this.colors = colors;
        this.positionManager = positionManager;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();

        SolarSystemDatabaseScreenKt.OverviewContent(this.overview, this.colors, this.positionManager, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));

        return Unit.INSTANCE;
    }
}
