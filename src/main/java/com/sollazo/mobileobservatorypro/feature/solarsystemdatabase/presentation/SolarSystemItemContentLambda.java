/*
 * Sends one item's content to one of five screen functions chosen by kind. Each function gets the
 * captured item and colours, plus the scope, Composer and flags that invoke receives. Kinds 0 and
 * 1 draw a SolarSystemDatabaseOverview inside a LazyStaggeredGridItemScope, and kinds 2 and 3 draw
 * one inside a LazyItemScope. Every other kind passes a List to physicalPropertiesCard inside a
 * ColumnScope. The chosen function's result is returned directly instead of Unit.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SolarSystemItemContentLambda implements Function3 {
    public final SolarSystemOverviewColors colors;
    /**
     * Typed as Object because its real type depends on kind: a SolarSystemDatabaseOverview for 0
     * to 3, a List otherwise. A mismatch throws ClassCastException only when invoked, not at
     * construction.
     */
    public final Object item;
    public final int kind;

    public SolarSystemItemContentLambda(Object item, SolarSystemOverviewColors colors, int kind) {
        this.kind = kind;
        this.item = item;
        this.colors = colors;
    }

    /**
     * Unlike the Function2 lambdas here, the flags come from the third argument rather than a
     * captured field; a changed of 6 reaches the card as 6.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int currentKind = this.kind;
        SolarSystemOverviewColors overviewColors = this.colors;
        Object currentItem = this.item;
        switch (currentKind) {
            case 0:
                SolarSystemDatabaseOverview overview = (SolarSystemDatabaseOverview) currentItem;
                return SolarSystemDatabaseScreenKt.overviewCard(overview, overviewColors, (LazyStaggeredGridItemScope) scope, (Composer) composer, ((Number) changed).intValue());
            case 1:
                SolarSystemDatabaseOverview overview2 = (SolarSystemDatabaseOverview) currentItem;
                return SolarSystemDatabaseScreenKt.staggeredOverviewCard(overview2, overviewColors, (LazyStaggeredGridItemScope) scope, (Composer) composer, ((Number) changed).intValue());
            case 2:
                SolarSystemDatabaseOverview overview3 = (SolarSystemDatabaseOverview) currentItem;
                return SolarSystemDatabaseScreenKt.overviewItem(overview3, overviewColors, (LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
            case 3:
                SolarSystemDatabaseOverview overview4 = (SolarSystemDatabaseOverview) currentItem;
                return SolarSystemDatabaseScreenKt.lazyOverviewItem(overview4, overviewColors, (LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
            // Any kind outside 0 to 3, such as 4 or -1, lands here, so a wrong kind given an
            // overview item fails on the List cast.
            default:
                List facts = (List) currentItem;
                return SolarSystemDatabaseScreenKt.physicalPropertiesCard(facts, overviewColors, (ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
