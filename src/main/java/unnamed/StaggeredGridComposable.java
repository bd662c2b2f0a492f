/*
 * Compose restart lambda that redraws a lazy staggered grid with arguments captured at
 * construction. There are two constructors: the one taking an `Arrangement.Vertical` sets `mode`
 * 0, and the one taking an `Arrangement.Horizontal` sets `mode` 1. Both store that arrangement in
 * the shared `arrangement` field. `invoke` casts it back to the type its mode implies and calls
 * the matching `LazyStaggeredGridDslKt` function, with the stored `changed` flags plus bit 0 run
 * through `updateChangedFlags`.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridComposable implements Function2 {
    // 0 builds a horizontal grid, 1 a vertical one
    public final int mode;
    public final StaggeredGridCells cells;
    public final Modifier modifier;
    public final LazyStaggeredGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    /**
     * The field is typed `Object` because it holds either arrangement kind. Its type and `mode`
     * are set together in each constructor and never change, so the cast in `invoke` always
     * matches.
     */
    public final Object arrangement;
    public final float itemSpacing;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    public final int changed;
    public final int defaults;

    /**
     * The arrangement comes before `itemSpacing` in this constructor, which follows the argument
     * order of the horizontal grid call.
     */
    public StaggeredGridComposable(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, float itemSpacing, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 function1, int changed, int defaults) {
        this.mode = 0;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.arrangement = vertical;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object arrangement = this.arrangement;
        switch (this.mode) {
            case 0:
                // The vertical arrangement sets how items are spaced along the cross axis of the
                // horizontal grid.
                Arrangement.Vertical vertical = (Arrangement.Vertical) arrangement;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Argument order matters here: the vertical arrangement precedes `itemSpacing`,
                // the reverse of the vertical grid call below. Swapping them would pass a float
                // where an arrangement is expected.
                LazyStaggeredGridDslKt.LazyHorizontalStaggeredGrid_cJHQLPU(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, vertical, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.content, composer, updatedChanged, this.defaults);
                return unit;
            // Only `mode` 1 is ever set besides 0, so this branch always serves the vertical grid
            // built by the second constructor.
            default:
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) arrangement;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // In this call `itemSpacing` comes before the horizontal arrangement, matching the
                // second constructor's parameter order.
                LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid_zadm560(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.itemSpacing, horizontal, this.flingBehavior, this.userScrollEnabled, this.content, composer2, updatedChanged2, this.defaults);
                return unit;
        }
    }

    /**
     * This constructor is used for a vertical grid; it stores a horizontal arrangement and sets
     * `mode` 1.
     */
    public StaggeredGridComposable(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, float itemSpacing, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 function1, int changed, int defaults) {
        this.mode = 1;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.arrangement = horizontal;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }
}
