/*
 * Repeats stringPairRow with the captured title, subtitle, colours and highlighted flag each time
 * it is invoked with a Composer, then returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemStringPairLambda implements Function2 {
    public final int changed;
    public final int changedMask;
    public final SolarSystemOverviewColors colors;
    public final boolean highlighted;
    public final String subtitle;
    public final String title;

    public SolarSystemStringPairLambda(String title, String subtitle, SolarSystemOverviewColors colors, boolean highlighted, int changed, int changedMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
        this.highlighted = highlighted;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        // The low bit of changed is forced on before the call, so a captured 0 goes out as 1 and 6
        // as 7. changedMask is sent unchanged.
        SolarSystemDatabaseScreenKt.stringPairRow(this.title, this.subtitle, this.colors, this.highlighted, (Composer) composer, this.changed | 1, this.changedMask);
        return Unit.INSTANCE;
    }
}
