/*
 * Chooses one of three card-section functions by caseIndex: 0 for the title, 1 for the body and
 * any other value for the footer. It returns that function's result directly.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SatelliteCardsLambda implements Function2 {
    public final int caseIndex;
    public final SatelliteOverviewColors colors;

    public SatelliteCardsLambda(SatelliteOverviewColors colors, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        switch (this.caseIndex) {
            case 0:
                composer = (Composer) composer;
                // No flags are stored in this class, so the flags passed on come from invoke's own
                // second argument, which must be an Integer.
                changed2 = ((Integer) changed).intValue();
                return SatelliteDatabaseOverviewScreenKt.cardTitleContent(this.colors, (Composer) composer, changed2);
            case 1:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                return SatelliteDatabaseOverviewScreenKt.cardBodyContent(this.colors, (Composer) composer, changed2);
            default:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                return SatelliteDatabaseOverviewScreenKt.cardFooterContent(this.colors, (Composer) composer, changed2);
        }
    }
}
