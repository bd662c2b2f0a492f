/*
 * Repeats orbitFamilyCard with a stored orbit family, colors and long value whenever it is invoked
 * with a Composer; the second argument must be a non-null Integer but is otherwise ignored.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrbitFamilyLambda implements Function2 {
    public final OrbitFamilyDisplay orbitFamily;
    public final SatelliteOverviewColors colors;
    public final long value;
    public final int changed;

    public OrbitFamilyLambda(OrbitFamilyDisplay orbitFamily, SatelliteOverviewColors colors, long j, int i) {
        this.orbitFamily = orbitFamily;
        this.colors = colors;
        this.value = j;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The saved flags get bit 0 set and then pass through updateChangedFlags; the card takes
        // them as its only flags argument, with no second flags word.
        SatelliteDatabaseOverviewScreenKt.orbitFamilyCard(this.orbitFamily, this.colors, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
