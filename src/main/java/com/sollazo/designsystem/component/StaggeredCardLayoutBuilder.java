/*
 * Fills a staggered grid scope with one entry per CardLayoutItem, in list order. Each entry is
 * keyed by the item's key and drawn by AnimatedCardGridItem. An empty list adds nothing.
 */
package com.sollazo.designsystem.component;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StaggeredCardLayoutBuilder implements Function1 {
    public final List<CardLayoutItem> $items;

    public StaggeredCardLayoutBuilder(final List<CardLayoutItem> $items) {
        this.$items = $items;
    }

    @Override
    public final Object invoke(final Object $this$LazyVerticalStaggeredGrid) {
        final LazyStaggeredGridScope $this$LazyVerticalStaggeredGrid2 = (LazyStaggeredGridScope) $this$LazyVerticalStaggeredGrid;
        $this$LazyVerticalStaggeredGrid2.getClass();
        for (final CardLayoutItem it$iv : this.$items) {
            final CardLayoutItem item = it$iv;
            // The key is passed through unchanged, so two items with equal keys reach the grid
            // with the same key.
            final Object it = it$iv.key;
            StaggeredGridItemSpan.a.getClass();
            // Full-width cards span every lane, the others take a single lane
            final StaggeredGridItemSpan span = (item.fullWidth ? StaggeredGridItemSpan.b : StaggeredGridItemSpan.c);
            // The lambda captures this iteration's item, so each entry draws its own card rather
            // than the last card in the list.
            final Function3 content = (scope, composer, changed) -> MOResponsiveCardLayoutKt.AnimatedCardGridItem(item, scope, composer, changed);
            // Each entry gets its own ComposableLambdaImpl wrapping its own content lambda, and
            // every item uses the same fixed integer key.
            LazyStaggeredGridScope.a($this$LazyVerticalStaggeredGrid2, it, span, new ComposableLambdaImpl(1560916876, true, content), 2);
        }
        return Unit.a;
    }
}
