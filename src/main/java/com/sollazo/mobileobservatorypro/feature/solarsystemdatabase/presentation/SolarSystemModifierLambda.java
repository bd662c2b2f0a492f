/*
 * Repeats modifierSection with the captured colours and modifier whenever it is invoked with a
 * Composer, then returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemModifierLambda implements Function2 {
    public final SolarSystemOverviewColors colors;
    public final Modifier modifier;
    public final int changed;
    public final int changedMask;

    public SolarSystemModifierLambda(
            SolarSystemOverviewColors colors, Modifier modifier, int changed, int changedMask) {
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Both changed and changedMask go out exactly as captured. The second argument is cast to
     * Number only to check its type.
     */
    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        SolarSystemDatabaseScreenKt.modifierSection(
                colors, modifier, (Composer) composer, changed, changedMask);
        return Unit.INSTANCE;
    }
}
