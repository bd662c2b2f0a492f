/*
 * Holds the arguments of one showSatelliteOverviewError call so that the call can be repeated.
 * Each invoke receives a Composer and an Integer, checks only that the Integer is non-null, and
 * passes on the stored title, colors, click callback and modifier.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NamedActionLambda implements Function2 {
    public final String title;
    public final SatelliteOverviewColors colors;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int changedOther;

    public NamedActionLambda(String title, SatelliteOverviewColors colors, Function0 onClick, Modifier modifier, int i, int i2) {
        this.title = title;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = i;
        this.changedOther = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags get bit 0 set and go on without an updateChangedFlags step,
        // unlike most sibling lambdas; changedOther is forwarded exactly as captured.
        SatelliteDatabaseOverviewScreenKt.showSatelliteOverviewError(this.title, this.colors, this.onClick, this.modifier, composer, this.changed | 1, this.changedOther);
        return Unit.INSTANCE;
    }
}
