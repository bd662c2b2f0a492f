/*
 * Replays one of two section calls in SolarSystemDatabaseScreenKt with arguments captured at
 * construction. The List constructor sets variant 0 and leads to ItemListSection. The Function0
 * constructor sets variant 1 and leads to ContentSection, so content holds either the list or the
 * function and is cast back to match. Both paths set bit 0 on the stored changed word, pass it
 * through updateChangedFlags, and forward changedDefault unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final SolarSystemOverviewColors colors;
    public final Modifier modifier;
    public final int changed;
    public final int changedDefault;

    public ComposableSectionLambda(SolarSystemOverviewColors colors, Function0 content, Modifier modifier, int changed, int changedDefault) {
        this.variant = 1;
        this.colors = colors;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    public ComposableSectionLambda(List list, SolarSystemOverviewColors colors, Modifier modifier, int changed, int changedDefault) {
        this.variant = 0;
        this.content = list;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int currentVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj = this.content;
        // variant is final and set only to 0 or 1 by the constructors, so the default branch here
        // is always the ContentSection case.
        switch (currentVariant) {
            case 0:
                List list = (List) obj;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // this.changed is the captured field; the invoke parameter of the same name is
                // only unboxed. With a captured value of 2, 2 | 1 = 3 goes to updateChangedFlags.
                SolarSystemDatabaseScreenKt.ItemListSection(list, colors, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return unit;
            default:
                Function0 function0 = (Function0) obj;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                SolarSystemDatabaseScreenKt.ContentSection(colors, function0, modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return unit;
        }
    }
}
