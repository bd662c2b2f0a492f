/*
 * Holds everything renderedDiskSection needs and repeats that call each time it is invoked with a
 * Composer. Each call reuses the same captured disk state, scale mode, colours and fraction range.
 * The second argument is only type-checked, and the flags passed on come from the captured changed
 * value.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderedDiskLambda implements Function2 {
    public final RenderedSolarSystemDiskState diskState;
    public final SolarSystemDiskScaleMode scaleMode;
    public final SolarSystemOverviewColors colors;
    public final float startFraction;
    public final float endFraction;
    /**
     * Passed to renderedDiskSection as is, with no bit added, unlike the string-pair and text
     * lambdas, which OR in 1.
     */
    public final int changed;

    public RenderedDiskLambda(
            RenderedSolarSystemDiskState diskState,
            SolarSystemDiskScaleMode scaleMode,
            SolarSystemOverviewColors colors,
            float startFraction,
            float endFraction,
            int changed) {
        this.diskState = diskState;
        this.scaleMode = scaleMode;
        this.colors = colors;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.changed = changed;
    }

    /**
     * Returns Unit after the call. A first argument that is not a Composer, or a second that is
     * not a Number, throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        SolarSystemDatabaseScreenKt.renderedDiskSection(
                diskState,
                scaleMode,
                colors,
                startFraction,
                endFraction,
                (Composer) composer,
                changed);
        return Unit.INSTANCE;
    }
}
