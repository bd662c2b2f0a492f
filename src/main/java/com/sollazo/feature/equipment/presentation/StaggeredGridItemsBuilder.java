/*
 * Turns a list of AstroCalculatorLayoutItem into staggered-grid entries. invoke walks items in
 * list order. For each item it passes the item's key, a span chosen from its fullWidth flag, and a
 * content lambda to LazyStaggeredGridScope.a, so the order of calls follows the list order.
 */
package com.sollazo.feature.equipment.presentation;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StaggeredGridItemsBuilder implements Function1
{
    public final List items;
    
    public StaggeredGridItemsBuilder(final List items) {
        this.items = items;
    }
    
    @Override
    public final Object invoke(final Object p0) {
        final LazyStaggeredGridScope lazyStaggeredGridScope = (LazyStaggeredGridScope)p0;
        final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
        // The cast is unchecked, so an element of another type fails with ClassCastException when
        // it is read here. An empty list leads to no calls.
        for (final AstroCalculatorLayoutItem astroCalculatorLayoutItem : (List<AstroCalculatorLayoutItem>)this.items) {
            final Object key = astroCalculatorLayoutItem.key;
            StaggeredGridItemSpan span;
            // A fullWidth of true selects StaggeredGridItemSpan.b, and false selects
            // StaggeredGridItemSpan.c.
            if (astroCalculatorLayoutItem.fullWidth) {
                span = StaggeredGridItemSpan.b;
            }
            else {
                span = StaggeredGridItemSpan.c;
            }
            // Each lambda captures its own loop variable, so every entry renders the item it was
            // built for rather than the last item in the list.
            final Function3 content = (itemScope, composer, changed) -> AstroCalculatorsScreenKt.layoutItemContent(astroCalculatorLayoutItem,
                    (LazyStaggeredGridItemScope)itemScope, (Composer)composer, (Integer)changed);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, key, span, new ComposableLambdaImpl(-2014418894, true, content), 2);
        }
        return Unit.INSTANCE;
    }
}
