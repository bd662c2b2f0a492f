/*
 * Builds a fresh lazy-layout state on each call: a LazyGridState when kind is 0, otherwise a
 * LazyListState. Both are built from the same cache window, initial index and initial offset.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int kind;
    public final LazyLayoutCacheWindow cacheWindow;
    /**
     * Passed unchanged as the second and third constructor arguments of whichever state is built.
     */
    public final int initialIndex;
    public final int initialOffset;

    /**
     * kind is the last constructor argument; any value other than 0 yields the list state.
     */
    public LazyStateFactory(LazyLayoutCacheWindow lazyLayoutCacheWindow, int i, int i2, int i3) {
        this.kind = i3;
        this.cacheWindow = lazyLayoutCacheWindow;
        this.initialIndex = i;
        this.initialOffset = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The static value is read but not used
                return new LazyGridState(this.cacheWindow, this.initialIndex, this.initialOffset);
            default:
                return new LazyListState(this.cacheWindow, this.initialIndex, this.initialOffset);
        }
    }
}
