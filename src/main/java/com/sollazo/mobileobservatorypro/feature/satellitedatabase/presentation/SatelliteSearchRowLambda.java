/*
 * Captures one search result row, with its highlight value and click callback, so it can be rerun
 * as a two-argument function. invoke casts the first argument to Composer, passes every stored
 * field to searchResultRowRestart and returns Unit.INSTANCE.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SatelliteSearchRowLambda implements Function2 {
    public final SatelliteSearchResult result;
    public final SatelliteOverviewColors colors;
    /**
     * Kept as a raw long and passed unchanged to the row function.
     */
    public final long highlight;
    public final Function0 onClick;
    public final int changed;

    public SatelliteSearchRowLambda(SatelliteSearchResult result, SatelliteOverviewColors colors, long highlight, Function0 onClick, int changed) {
        this.result = result;
        this.colors = colors;
        this.highlight = highlight;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        Object unit;
        composer = (Composer) composer;
        changed2 = ((Integer) changed).intValue();
        SatelliteDatabaseOverviewScreenKt.searchResultRowRestart(this.result, this.colors, this.highlight, this.onClick, (Composer) composer, this.changed);
        unit = Unit.INSTANCE;
        return unit;
    }
}
