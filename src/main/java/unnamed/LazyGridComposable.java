/*
 * Captures every argument of a lazy grid call so the grid can be drawn again from a Composer and
 * an int. Variant 0 calls LazyVerticalGrid and variant 1 calls LazyHorizontalGrid. The two
 * constructors differ only in whether the horizontal or the vertical arrangement comes first, and
 * that order picks the variant. The same fields feed both calls, with the two arrangements swapped
 * to match each grid function's parameter order.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridComposable implements Function2 {
    public final int variant;
    public final GridCells cells;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    /**
     * LazyVerticalGrid receives verticalArrangement before horizontalArrangement, and
     * LazyHorizontalGrid receives them the other way round.
     */
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * changed, changed1 and defaults are the masks from the original call; only changed gets its
     * lowest bit set before reuse.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Overload resolution picks this constructor when the sixth argument is a horizontal
     * arrangement; it fixes variant 1 for the horizontal grid.
     */
    public LazyGridComposable(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean z, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.variant = 1;
        this.cells = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Picked when the sixth argument is a vertical arrangement; it fixes variant 0 for the
     * vertical grid. Both constructors store every value, so the variant is their only difference.
     */
    public LazyGridComposable(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean z, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.variant = 0;
        this.cells = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.defaults;
        int i2 = this.changed1;
        switch (this.variant) {
            case 0:
                final Composer composer = (Composer) obj;
                // i3 is read only for the flag update in the call below.
                final int i3 = this.changed;
                ((Integer) obj2).intValue();
                // Example: a stored changed of 4 is sent as updateChangedFlags(5); changed1 goes
                // through updateChangedFlags as stored, and defaults is passed raw.
                LazyGridDslKt.LazyVerticalGrid(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i);
                return Unit.INSTANCE;
            // Every variant other than 0 calls the horizontal grid; the constructors only ever
            // produce 0 and 1.
            default:
                final Composer composer2 = (Composer) obj;
                final int i4 = this.changed;
                ((Integer) obj2).intValue();
                // Arguments sit in the same slots as in the vertical call, except that
                // horizontalArrangement now comes before verticalArrangement.
                LazyGridDslKt.LazyHorizontalGrid(this.cells, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i);
                return Unit.INSTANCE;
        }
    }
}
