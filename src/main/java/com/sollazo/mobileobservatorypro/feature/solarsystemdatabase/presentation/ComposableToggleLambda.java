/*
 * Replays a ToggleItem call with the captured enabled flag, colors and onClick function. The
 * captured changed word gets bit 0 set and goes through updateChangedFlags.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableToggleLambda implements Function2 {
    public final boolean enabled;
    public final SolarSystemOverviewColors colors;
    /**
     * Handed to ToggleItem as is; it is not called here.
     */
    public final Function1 onClick;
    public final int changed;

    public ComposableToggleLambda(boolean enabled, SolarSystemOverviewColors colors, Function1 onClick, int changed) {
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        SolarSystemDatabaseScreenKt.ToggleItem(enabled, colors, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
