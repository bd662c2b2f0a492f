/*
 * Computes table scrollbar figures on demand: each invoke reads the row list, the density and the
 * list state and packs the item count, a scroll position and a thumb fraction into a
 * TableScrollbarMetrics. When tracks is empty or isEnabled is true, it returns null.
 */
package com.sollazo.designsystem.component;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Provides scrollbar metrics based on the number of rows and scroll state.
 */
public final class ScrollbarMetricsProvider implements Function0<TableScrollbarMetrics> {
    /**
     * Only the size of tracks is used; its elements are never read.
     */
    public final List tracks;
    public final boolean isEnabled;
    public final Density density;
    public final LazyListState listState;

    public ScrollbarMetricsProvider(List tracks, boolean isEnabled, Density density, LazyListState listState) {
        this.tracks = tracks;
        this.isEnabled = isEnabled;
        this.density = density;
        this.listState = listState;
    }

    @Override
    public TableScrollbarMetrics invoke() {
        // Access AstronomicalObjectTable's expandedGutter value
        float expandedGutter = AstronomicalObjectTableKt.expandedGutter;
        // No metrics when there are no rows or the flag is set
        if (tracks.isEmpty() || this.isEnabled) return null;

        final int rowCount = tracks.size();
        final int HeaderRowsCount = 1;
        // Adds one header row. Because tracks is non-empty at this point, itemCount is at least 2,
        // so neither ternary fallback below can run.
        final int itemCount = rowCount + HeaderRowsCount;
        final float rowHeight = density.S1(56.0f);
        final float contentHeight = rowCount * rowHeight + density.S1(48.0f);
        // Offset is h() rows times rowHeight plus i(); it is divided by contentHeight and passed
        // to e with bounds 0 and 1.
        final float scrolledOffset = listState.h() * rowHeight + listState.i();
        final float f = (itemCount > 1) ? RangesKt.e(scrolledOffset / contentHeight, 0.0f, 1.0f) : 0.0f;
        final int visibleCount = listState.j().g().size();
        // The visible count over itemCount is passed to e with bounds 0.1 and 1; for example, 4
        // visible out of 11 gives about 0.36.
        final float thumbFraction = (itemCount > 0) ? RangesKt.e((float) visibleCount / itemCount, 0.1f, 1.0f) : 1.0f;
        return new TableScrollbarMetrics(itemCount, f, thumbFraction);
    }
}
