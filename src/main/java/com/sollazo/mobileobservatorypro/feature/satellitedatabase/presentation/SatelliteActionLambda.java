/*
 * Wraps one of four button functions as a two-argument function, each given the stored colours,
 * click callback and flag int. caseIndex picks the target: 0 is retry, 1 is search, 2 is location,
 * and any other value is the back button. Each branch casts the first argument to Composer,
 * unboxes the second as an Integer and returns Unit.INSTANCE.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SatelliteActionLambda implements Function2 {
    public final int caseIndex;
    public final SatelliteOverviewColors colors;
    public final Function0 onClick;
    /**
     * The target receives this value, not the one passed to invoke, so the flags captured at
     * construction are the ones the button function sees.
     */
    public final int changed;

    public SatelliteActionLambda(SatelliteOverviewColors colors, Function0 onClick, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        int changed2;
        switch (this.caseIndex) {
            case 0:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.retryButtonRestart(this.colors, this.onClick, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 1:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.searchButtonRestart(this.colors, this.onClick, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 2:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.locationButtonRestart(this.colors, this.onClick, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            // Covers 3 and every other caseIndex, negatives included, so no value goes unhandled.
            default:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.backButtonRestart(this.colors, this.onClick, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
