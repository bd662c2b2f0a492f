/*
 * Calls one of two text renderers for the captured name, colours and modifier, chosen by variant.
 * Variant 0 uses solarSystemTextSection and any other value uses solarSystemTextLabel. Both
 * branches set the low bit of changed and pass changedMask as captured.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemTextLambda implements Function2 {
    public final int changed;
    public final int changedMask;
    public final SolarSystemOverviewColors colors;
    public final Modifier modifier;
    public final String name;
    /**
     * Any value other than 0, such as 1 or -1, selects solarSystemTextLabel.
     */
    public final int variant;

    public SolarSystemTextLambda(String name, SolarSystemOverviewColors colors, Modifier modifier, int changed, int changedMask, int variant) {
        this.variant = variant;
        this.name = name;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object unchanged) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) unchanged).intValue();
                // A captured changed of 4 is sent as 5; a value that is already odd, such as 5,
                // stays 5.
                SolarSystemDatabaseScreenKt.solarSystemTextSection(this.name, this.colors, this.modifier, composer, this.changed | 1, this.changedMask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Number) unchanged).intValue();
                SolarSystemDatabaseScreenKt.solarSystemTextLabel(this.name, this.colors, this.modifier, composer2, this.changed | 1, this.changedMask);
                return Unit.INSTANCE;
        }
    }
}
