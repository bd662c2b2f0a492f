/*
 * Dispatches a three-argument Kotlin function call to one of eleven fixed content functions in
 * SolarSystemDatabaseScreenKt, picked by the variant given at construction. Each target receives
 * the stored colors, the scope cast to the type its variant expects, the composer, and the changed
 * value still boxed as an Integer. Variants 0 to 2 expect a ColumnScope and render header, body
 * and footer content.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableItemLambda implements Function3 {
    public final int variant;
    public final SolarSystemOverviewColors colors;

    /**
     * variant is not checked here, so an out-of-range value only shows up through the default
     * branch in invoke.
     */
    public ComposableItemLambda(SolarSystemOverviewColors colors, int variant) {
        this.variant = variant;
        this.colors = colors;
    }

    // Variants 3-6 are staggered grid items, 7-10 the matching lazy list items.
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int currentVariant = this.variant;
        SolarSystemOverviewColors colorsInner = this.colors;

        // Any variant outside 0 to 9 falls to the default and renders dataNotesListItem, not just
        // 10. For example, variant 11 or -1 gives the same result as 10.
        switch (currentVariant) {
            case 0:
                // The scope cast must match the variant: any mismatch, such as a LazyItemScope
                // with a grid variant, throws ClassCastException before the target runs.
                return SolarSystemDatabaseScreenKt.headerColumnContent(colorsInner, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return SolarSystemDatabaseScreenKt.bodyColumnContent(colorsInner, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return SolarSystemDatabaseScreenKt.footerColumnContent(colorsInner, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return SolarSystemDatabaseScreenKt.heroGridItem(colorsInner, (LazyStaggeredGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return SolarSystemDatabaseScreenKt.whatYouAreLookingAtGridItem(colorsInner, (LazyStaggeredGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                return SolarSystemDatabaseScreenKt.howToObserveGridItem(colorsInner, (LazyStaggeredGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 6:
                return SolarSystemDatabaseScreenKt.dataNotesGridItem(colorsInner, (LazyStaggeredGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 7:
                return SolarSystemDatabaseScreenKt.heroListItem(colorsInner, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 8:
                return SolarSystemDatabaseScreenKt.whatYouAreLookingAtListItem(colorsInner, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 9:
                return SolarSystemDatabaseScreenKt.howToObserveListItem(colorsInner, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            default:
                return SolarSystemDatabaseScreenKt.dataNotesListItem(colorsInner, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
