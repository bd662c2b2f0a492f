/*
 * Repeats factRow with the captured fact, colours, argbColor and modifier whenever it is invoked
 * with a Composer, then returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemFactLambda implements Function2 {
    /**
     * Stored as a long and forwarded as is; no conversion happens here.
     */
    public final long argbColor;
    public final SolarSystemFact fact;
    public final SolarSystemOverviewColors colors;
    public final int changed;
    public final Modifier modifier;
    public final int changedMask;

    public SolarSystemFactLambda(
            SolarSystemFact fact,
            SolarSystemOverviewColors colors,
            long argbColor,
            Modifier modifier,
            int changed,
            int changedMask) {
        this.fact = fact;
        this.colors = colors;
        this.argbColor = argbColor;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Both flag words are forwarded exactly as captured. The incoming Number is cast only to check
     * its type, so a null second argument throws NullPointerException before factRow runs.
     */
    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        SolarSystemDatabaseScreenKt.factRow(
                fact, colors, argbColor, modifier, (Composer) composer, changed, changedMask);
        return Unit.INSTANCE;
    }
}
