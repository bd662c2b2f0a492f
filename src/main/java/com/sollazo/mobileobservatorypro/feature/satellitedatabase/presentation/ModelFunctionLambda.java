/*
 * Adapts one of two column-content functions to Kotlin's three-argument function type. The
 * constructor used fixes the target: the (NumberFormat, overview, colors) order sets caseIndex 0,
 * and the (overview, NumberFormat, colors) order sets 1. invoke casts its arguments to ColumnScope
 * and Composer, unboxes the Integer flags and returns whatever the chosen function returns.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function3;

public final class ModelFunctionLambda implements Function3 {
    /**
     * 0 sends invoke to overviewCountsColumn, and any other value sends it to
     * overviewStatisticsColumn; only the constructors set this field.
     */
    public final int caseIndex;
    public final SatelliteDatabaseOverview overview;
    public final NumberFormat numberFormat;
    public final SatelliteOverviewColors colors;

    public ModelFunctionLambda(NumberFormat numberFormat, SatelliteDatabaseOverview overview, SatelliteOverviewColors colors) {
        this.caseIndex = 0;
        this.numberFormat = numberFormat;
        this.overview = overview;
        this.colors = colors;
    }

    public ModelFunctionLambda(SatelliteDatabaseOverview overview, NumberFormat numberFormat, SatelliteOverviewColors colors) {
        this.caseIndex = 1;
        this.overview = overview;
        this.numberFormat = numberFormat;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object column, Object composer, Object changed) {
        int changed2;
        switch (this.caseIndex) {
            case 0:
                column = (ColumnScope) column;
                composer = (Composer) composer;
                // A third argument that is not an Integer throws ClassCastException here, before
                // anything is composed.
                changed2 = ((Integer) changed).intValue();
                Object frame;
                frame = SatelliteDatabaseOverviewScreenKt.overviewCountsColumn(this.overview, this.numberFormat, this.colors, (ColumnScope) column, (Composer) composer, changed2);
                return frame;
            default:
                column = (ColumnScope) column;
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                frame = SatelliteDatabaseOverviewScreenKt.overviewStatisticsColumn(this.overview, this.numberFormat, this.colors, (ColumnScope) column, (Composer) composer, changed2);
                return frame;
        }
    }
}
