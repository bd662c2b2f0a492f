/*
 * Captures the arguments of cardSection and repeats the call, returning Unit, each time it is
 * invoked with a Composer. The field order differs from the constructor order, but invoke passes
 * the values in the constructor's order.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemCardLambda implements Function2 {
    public final long color;
    public final String title;
    public final float alpha;
    public final SolarSystemOverviewColors colors;
    public final boolean enabled;
    public final int changed;
    public final Modifier modifier;
    public final Dp padding;
    /**
     * Together with changed, this is forwarded exactly as captured; nothing is ORed in here, so
     * any bit the callee needs must already be set at construction.
     */
    public final int changedMask;

    public SolarSystemCardLambda(
            String title,
            SolarSystemOverviewColors colors,
            long color,
            float alpha,
            Modifier modifier,
            Dp padding,
            boolean enabled,
            int changed,
            int changedMask) {
        this.title = title;
        this.colors = colors;
        this.color = color;
        this.alpha = alpha;
        this.modifier = modifier;
        this.padding = padding;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The incoming int is cast and read only to check its type; a null second argument throws
     * NullPointerException before cardSection is called.
     */
    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        SolarSystemDatabaseScreenKt.cardSection(
                title,
                colors,
                color,
                alpha,
                modifier,
                padding,
                enabled,
                (Composer) composer,
                changed,
                changedMask);
        return Unit.INSTANCE;
    }
}
