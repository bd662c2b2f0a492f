/*
 * Holds the arguments for a single TitledItemList call in SolarSystemDatabaseScreenKt and replays
 * it each time invoke runs with a composer. Title, items, colors, modifier and changedDefault
 * reach TitledItemList exactly as stored.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps one titled item list call. Every argument except the composer comes from construction;
 * the changed word gets bit 0 and goes through updateChangedFlags.
 */
public final class ComposableTextLambda implements Function2 {
    public final String title;
    public final List items;
    public final SolarSystemOverviewColors colors;
    public final Modifier modifier;
    public final int changed;
    /**
     * Forwarded untouched: unlike changed, it is neither ORed nor passed through
     * updateChangedFlags.
     */
    public final int changedDefault;

    public ComposableTextLambda(String title, List items, SolarSystemOverviewColors colors, Modifier modifier, int changed, int changedDefault) {
        this.title = title;
        this.items = items;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        SolarSystemDatabaseScreenKt.TitledItemList(title, items, colors, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return Unit.INSTANCE;
    }
}
