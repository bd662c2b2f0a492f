/*
 * Dispatches on caseIndex to one of eight screen-part functions that need only the colours, the
 * Composer and the stored flags. The cases are 0 loading, 1 error, 2 empty state, 3 backdrop, 4
 * legend, 5 footer, 6 divider, and any other value the placeholder. Every branch casts the first
 * argument to Composer, unboxes the second as an Integer, makes one call and returns
 * Unit.INSTANCE. The flags passed on are those fixed at construction, not the value given to
 * invoke.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteOverviewCardsLambda implements Function2 {
    public final int caseIndex;
    public final SatelliteOverviewColors colors;
    /**
     * Every target receives this same value; it is not adjusted per case.
     */
    public final int changed;

    public SatelliteOverviewCardsLambda(SatelliteOverviewColors colors, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        int changed2;
        Composer composer2;
        int changed22;
        switch (this.caseIndex) {
            case 0:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.loadingStateRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 1:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.errorStateRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 2:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.emptyStateRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 3:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.backdropRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 4:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.legendRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 5:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.footerRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            case 6:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.dividerRestart(this.colors, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            // Also catches negative or out-of-range indices, so a mistyped caseIndex renders the
            // placeholder instead of failing.
            default:
                composer2 = (Composer) composer;
                changed22 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.placeholderRestart(this.colors, composer2, this.changed);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
