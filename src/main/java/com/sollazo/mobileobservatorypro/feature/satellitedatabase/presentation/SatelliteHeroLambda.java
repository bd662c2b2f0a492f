/*
 * Reruns one of two hero functions with the stored colours, modifier and two flag ints. caseIndex
 * 0 selects heroIllustrationRestart and any other value selects heroBannerRestart. invoke supplies
 * only the Composer; both ints come from the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteHeroLambda implements Function2 {
    public final int caseIndex;
    public final SatelliteOverviewColors colors;
    public final Modifier modifier;
    public final int changed;
    public final int changedOther;

    /**
     * caseIndex is the last parameter, right after the two flag ints, so swapping integer
     * arguments silently changes either the target or the flags.
     */
    public SatelliteHeroLambda(SatelliteOverviewColors colors, Modifier modifier, int changed, int changedOther, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        Object result;
        switch (this.caseIndex) {
            case 0:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.heroIllustrationRestart(this.colors, this.modifier, (Composer) composer, this.changed, this.changedOther);
                result = Unit.INSTANCE;
                return result;
            default:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.heroBannerRestart(this.colors, this.modifier, (Composer) composer, this.changed, this.changedOther);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
