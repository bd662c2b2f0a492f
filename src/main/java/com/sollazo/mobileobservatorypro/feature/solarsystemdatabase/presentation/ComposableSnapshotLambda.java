/*
 * Replays either ContextSnapshotSection or ItemListColumn with a captured data object, colors and
 * changed word. Variant 0 casts data to a SolarSystemDatabaseContextSnapshot; any other variant
 * casts it to a List. Unlike the other wrappers here, the stored changed word is passed on as is,
 * without setting bit 0 or calling updateChangedFlags.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseContextSnapshot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSnapshotLambda implements Function2 {
    public final int variant;
    /**
     * Its type depends on variant. A mismatch throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object data;
    public final SolarSystemOverviewColors colors;
    public final int changed;

    public ComposableSnapshotLambda(Object data, SolarSystemOverviewColors colors, int changed, int variant) {
        this.variant = variant;
        this.data = data;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int currentVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedInner = this.changed;
        SolarSystemOverviewColors colorsInner = this.colors;
        Object dataInner = this.data;

        switch (currentVariant) {
            case 0: {
                SolarSystemDatabaseContextSnapshot snapshot = (SolarSystemDatabaseContextSnapshot) dataInner;
                Composer composerInner = (Composer) composer;
                ((Integer) changed).intValue();
                SolarSystemDatabaseScreenKt.ContextSnapshotSection(snapshot, colorsInner, composerInner, changedInner);
                return unit;
            }
            default: {
                List items = (List) dataInner;
                Composer composerInner = (Composer) composer;
                ((Integer) changed).intValue();
                SolarSystemDatabaseScreenKt.ItemListColumn(items, colorsInner, composerInner, changedInner);
                return unit;
            }
        }
    }
}
