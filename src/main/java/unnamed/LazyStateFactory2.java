/*
 * Builds a fresh scroll state for a lazy grid, list or staggered grid, starting at the stored
 * first-visible item index and scroll offset. The variant selects the state type. Every call
 * returns a new instance, so repeated calls never share scroll position.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory2 implements Function0 {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;
    public final int variant;

    public LazyStateFactory2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, int variant) {
        this.variant = variant;
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        int scrollOffset = this.firstVisibleItemScrollOffset;
        int index = this.firstVisibleItemIndex;
        // Variant 0 builds a grid state, 1 builds a list state, and any other value builds a
        // staggered-grid state. For example, index 5 with offset 20 yields a state whose first
        // visible item is item 5, scrolled 20 pixels in.
        switch (i) {
            case 0: {
                return new LazyGridState(index, scrollOffset);
            }
            case 1: {
                return new LazyListState(index, scrollOffset);
            }
            default:
                return new LazyStaggeredGridState(index, scrollOffset);
        }
    }
}
