/*
 * Captures a full staggered grid call so that it can be re-run with a Composer. kind 0 replays
 * LazyVerticalStaggeredGrid and kind 1 replays LazyHorizontalStaggeredGrid. Both constructors fill
 * the same fields and differ in which Arrangement subtype goes into the shared arrangement field.
 * They also differ in order: spacing comes before the arrangement for the vertical grid and after
 * it for the horizontal grid. invoke casts arrangement back to the subtype that was stored and
 * passes every value back in that same order.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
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

public final class StaggeredGridContent implements Function2 {
    public final StaggeredGridCells columns;
    public final Modifier modifier;
    public final LazyStaggeredGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    /**
     * Passed to both grid functions, but in a different argument slot for each.
     */
    public final float spacing;
    /**
     * Typed Object because it holds Arrangement.Horizontal for kind 0 and Arrangement.Vertical for
     * kind 1; the cast in invoke depends on that pairing.
     */
    public final Object arrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    public final int changed;
    public final int changed1;
    /**
     * The third flag word is passed on unchanged, while changed and changed1 are rewritten before
     * each call.
     */
    public final int changed2;
    public final int kind;

    /**
     * Fixes kind at 0, so invoke will cast arrangement to Arrangement.Horizontal.
     */
    public StaggeredGridContent(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean z, float f, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.kind = 0;
        this.columns = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.spacing = f;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    /**
     * Fixes kind at 1; here the Arrangement.Vertical parameter comes before the float, unlike in
     * the first constructor.
     */
    public StaggeredGridContent(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean z, Arrangement.Vertical vertical, float f, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.kind = 1;
        this.columns = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.arrangement = vertical;
        this.spacing = f;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Read once, before the switch, because both branches need these fields.
        int changed1 = this.changed1;
        int changed = this.changed;
        Object arrangement = this.arrangement;
        switch (kind) {
            case 0:
                // A ClassCastException here would mean the kind and the stored arrangement type
                // disagree, which the constructors rule out.
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) arrangement;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Bit 0 on the first word marks the re-run as forced, while the second word is
                // rewritten without it.
                int value = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int value2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // Spacing goes before the horizontal arrangement, matching the first constructor's
                // order.
                LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid_6qCrX9Q(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.spacing, horizontal, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, value, value2, this.changed2);
                return unit;
            default:
                // Only the second constructor stores an Arrangement.Vertical, and it is also the
                // only one that sets kind to 1.
                Arrangement.Vertical vertical = (Arrangement.Vertical) arrangement;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int value3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int value4 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // The vertical arrangement goes before spacing here, matching the second
                // constructor's order.
                LazyStaggeredGridDslKt.LazyHorizontalStaggeredGrid_121YqSk(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, vertical, this.spacing, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer2, value3, value4, this.changed2);
                return unit;
        }
    }
}
