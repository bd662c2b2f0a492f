/*
 * Binds one fact tile's data so it can be rerun later as a two-argument function. invoke casts the
 * first argument to Composer, passes the stored fact, colours, tint, modifier and both stored ints
 * to factTileRestart, and returns Unit.INSTANCE.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteFactTileLambda implements Function2 {
    public final SatelliteFact fact;
    public final SatelliteOverviewColors colors;
    public final long tint;
    public final Modifier modifier;
    /**
     * Both flag values are fixed at construction; the integer given to invoke is unboxed, but
     * factTileRestart receives the stored pair.
     */
    public final int changed;
    public final int changedOther;

    public SatelliteFactTileLambda(SatelliteFact fact, SatelliteOverviewColors colors, long tint, Modifier modifier, int changed, int changedOther) {
        this.fact = fact;
        this.colors = colors;
        this.tint = tint;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        Object result;
        composer = (Composer) composer;
        changed2 = ((Integer) changed).intValue();
        SatelliteDatabaseOverviewScreenKt.factTileRestart(this.fact, this.colors, this.tint, this.modifier, (Composer) composer, this.changed, this.changedOther);
        result = Unit.INSTANCE;
        return result;
    }
}
