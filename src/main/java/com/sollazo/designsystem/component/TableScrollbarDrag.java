/*
 * Turns each pointer change delivered during a scrollbar drag into a scroll request. It reads a
 * position from the change and passes it, together with the table geometry, metrics, scope and
 * list state captured at construction, to AstronomicalObjectTable's scrollToTouch. Each change
 * produces exactly one such call.
 */
package com.sollazo.designsystem.component;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class TableScrollbarDrag implements Function1 {
    /**
     * The geometry values are captured once, so a drag keeps using the sizes this handler was
     * built with until a new handler replaces it.
     */
    public final float $availableHeight;
    public final float $contentTop;
    public final float $contentHeight;
    public final CoroutineScope $coroutineScope;
    public final LazyListState $listState;
    public final PointerInputScope $this_detectTapGestures;
    public final TableScrollbarMetrics $metrics;

    public TableScrollbarDrag(final PointerInputScope $this_detectTapGestures, final float $contentTop, final float $availableHeight, final TableScrollbarMetrics $metrics, final float $contentHeight, final CoroutineScope $coroutineScope, final LazyListState $listState) {
        this.$this_detectTapGestures = $this_detectTapGestures;
        this.$contentTop = $contentTop;
        this.$availableHeight = $availableHeight;
        this.$metrics = $metrics;
        this.$contentHeight = $contentHeight;
        this.$coroutineScope = $coroutineScope;
        this.$listState = $listState;
    }

    @Override
    public final Object invoke(final Object it) {
        final PointerInputChange it2 = (PointerInputChange) it;
        it2.a();
        // Only the low 32 bits of c are used, and their bits are reinterpreted as a float rather
        // than converted numerically; the high 32 bits play no part.
        final float dragY = Float.intBitsToFloat((int) (it2.c & 4294967295L));
        AstronomicalObjectTableKt$AstronomicalObjectTable$3$1$1.scrollToTouch(this.$this_detectTapGestures, this.$contentTop, this.$availableHeight, this.$metrics, this.$contentHeight, this.$coroutineScope, this.$listState, dragY);
        return Unit.a;
    }
}
