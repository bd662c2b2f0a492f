/*
 * Calls one of three overview renderers, chosen by the captured variant. Each gets the captured
 * colours and flag word plus the Composer that invoke receives, and every branch returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemOverviewVariantLambda implements Function2 {
    public final SolarSystemOverviewColors colors;
    public final int changedFlags;
    /**
     * 0 picks overviewVariantA, 1 picks overviewVariantB, and any other value, including
     * negatives, picks overviewVariantC.
     */
    public final int variant;

    public SolarSystemOverviewVariantLambda(
            SolarSystemOverviewColors colors,
            int changedFlags,
            int variant) {
        this.variant = variant;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unchanged) {
        Unit unit = Unit.INSTANCE;
        // Sent on as is, with no force bit, so a captured changedFlags of 6 reaches the renderer
        // as 6.
        int changed = this.changedFlags;
        SolarSystemOverviewColors localVariantColors = this.colors;
        ((Number) unchanged).intValue();
        switch (this.variant) {
            case 0:
                SolarSystemDatabaseScreenKt.access$overviewVariantA(localVariantColors, (Composer) composer, changed);
                return unit;
            case 1:
                SolarSystemDatabaseScreenKt.access$overviewVariantB(localVariantColors, (Composer) composer, changed);
                return unit;
            default:
                SolarSystemDatabaseScreenKt.access$overviewVariantC(localVariantColors, (Composer) composer, changed);
                return unit;
        }
    }
}
