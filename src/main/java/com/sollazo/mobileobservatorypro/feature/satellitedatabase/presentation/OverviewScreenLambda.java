/*
 * Serves two composables that share one parameter shape: a string, colors, a modifier and two flag
 * words. The kind value picks the target: 0 repeats sourceTextEntry, and any other value repeats
 * overviewSectionTitle.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewScreenLambda implements Function2 {
    public final int kind;
    public final String title;
    public final SatelliteOverviewColors colors;
    public final Modifier modifier;
    public final int changed;
    public final int changedOther;

    /**
     * The selector is the last parameter, i3, while the two flag words come before it as i and i2.
     */
    public OverviewScreenLambda(String title, SatelliteOverviewColors colors, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.title = title;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = i;
        this.changedOther = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches prepare flags the same way: bit 0 set on changed, updateChangedFlags
        // applied, and changedOther forwarded as captured.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteDatabaseOverviewScreenKt.sourceTextEntry(this.title, this.colors, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
                return Unit.INSTANCE;
            default:
                Composer titleComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteDatabaseOverviewScreenKt.overviewSectionTitle(this.title, this.colors, this.modifier, titleComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
                return Unit.INSTANCE;
        }
    }
}
