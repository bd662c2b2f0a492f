/*
 * Renders one SolarSystemDatabaseOverview with the captured colours and JDPositionManager inside
 * whatever scope invoke receives, choosing the screen function by kind. Kind 0 expects a
 * BoxWithConstraintsScope, kind 1 a LazyStaggeredGridItemScope, and any other kind a
 * LazyItemScope. A scope that does not match throws ClassCastException. The chosen function's
 * result is returned directly.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.jvm.functions.Function3;

public final class SolarSystemScopeContentLambda implements Function3 {
    public final SolarSystemDatabaseOverview overview;
    public final SolarSystemOverviewColors colors;
    public final int kind;
    public final JDPositionManager positionManager;

    public SolarSystemScopeContentLambda(
            int kind,
            SolarSystemDatabaseOverview overview,
            SolarSystemOverviewColors colors,
            JDPositionManager positionManager) {
        this.kind = kind;
        this.overview = overview;
        this.colors = colors;
        this.positionManager = positionManager;
    }

    /**
     * Shorthand for kind 0, the box-constraints branch. Its argument order (colours, manager,
     * overview) differs from the four-argument constructor.
     */
    public SolarSystemScopeContentLambda(
            SolarSystemOverviewColors colors,
            JDPositionManager positionManager,
            SolarSystemDatabaseOverview overview) {
        this.kind = 0;
        this.colors = colors;
        this.positionManager = positionManager;
        this.overview = overview;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scope;
                // boxConstraintsContent takes the colours and position manager before the
                // overview, the reverse of the other two branches. In every branch the flag
                // argument must be an Integer: the cast is to Integer, not Number, so a Long
                // throws ClassCastException.
                return SolarSystemDatabaseScreenKt.boxConstraintsContent(
                        colors,
                        positionManager,
                        overview,
                        boxScope,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            }
            case 1: {
                LazyStaggeredGridItemScope gridScope = (LazyStaggeredGridItemScope) scope;
                return SolarSystemDatabaseScreenKt.staggeredOverviewContent(
                        overview,
                        colors,
                        positionManager,
                        gridScope,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            }
            // Any kind other than 0 or 1, such as 2 or -1, lands here and needs a LazyItemScope.
            default: {
                LazyItemScope lazyScope = (LazyItemScope) scope;
                return SolarSystemDatabaseScreenKt.lazyOverviewContent(
                        overview,
                        colors,
                        positionManager,
                        lazyScope,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            }
        }
    }
}
