/*
 * Replays one MetricItem call. label, index, colors, value and weight are captured at construction
 * and passed back unchanged each time the composer invokes it.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableMetricLambda implements Function2 {
    public final String label;
    public final int index;
    public final SolarSystemOverviewColors colors;
    public final long value;
    public final float weight;
    public final int changed;

    public ComposableMetricLambda(String label, int index, SolarSystemOverviewColors colors, long value, float weight, int changed) {
        this.label = label;
        this.index = index;
        this.colors = colors;
        this.value = value;
        this.weight = weight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored changed gets bit 0 set before updateChangedFlags; for example, 4 becomes 5,
        // while 5 stays 5.
        SolarSystemDatabaseScreenKt.MetricItem(label, index, colors, value, weight, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
