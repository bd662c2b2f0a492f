/*
 * Holds every argument of one LazyStaggeredGrid_w41Enmo call so that the call can be repeated with
 * a new Composer. The fields are captured once in the constructor and replayed in the same order
 * on each invoke. Only the two flag words are rewritten through updateChangedFlags first. The int
 * supplied with the Composer is unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyStaggeredGridContent implements Function2 {
    public final PaddingValues contentPadding;
    public final Function1 content;
    public final float crossAxisSpacing;
    public final boolean userScrollEnabled;
    /**
     * $changed and $changed1 are the caller's two flag words, and $default is its default-argument
     * mask. The constructor stores its $changed2 argument into $changed1.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final LazyStaggeredGridState state;
    public final Orientation orientation;
    public final LazyGridStaggeredGridSlotsProvider slotsProvider;
    public final Modifier modifier;
    public final boolean reverseLayout;
    public final FlingBehavior flingBehavior;
    public final OverscrollEffect overscrollEffect;
    public final float mainAxisSpacing;

    /**
     * The argument order must match the target call in invoke. Swapping the two float spacings, or
     * the two booleans, would still compile but would silently change the layout.
     */
    public LazyStaggeredGridContent(final LazyStaggeredGridState state, final Orientation orientation, final LazyGridStaggeredGridSlotsProvider slotsProvider, final Modifier modifier, final PaddingValues contentPadding, final boolean reverseLayout, final FlingBehavior flingBehavior, final boolean userScrollEnabled, final OverscrollEffect overscrollEffect, final float mainAxisSpacing, final float crossAxisSpacing, final Function1 content, final int $changed, final int $changed2, final int $default) {
        this.state = state;
        this.orientation = orientation;
        this.slotsProvider = slotsProvider;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.content = content;
        this.$changed = $changed;
        this.$changed1 = $changed2;
        this.$default = $default;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer)p0;
        ((Integer)p1).intValue();
        // Bit 0 is set on the first flag word only; for example 0x30 becomes 0x31 before
        // updateChangedFlags. The second word goes through updateChangedFlags as is, and the
        // default mask is forwarded raw.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        final int $default = this.$default;
        LazyStaggeredGridKt.LazyStaggeredGrid_w41Enmo(this.state, this.orientation, this.slotsProvider, this.modifier, this.contentPadding, this.reverseLayout, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.mainAxisSpacing, this.crossAxisSpacing, this.content, composer, updateChangedFlags, updateChangedFlags2, $default);
        return Unit.INSTANCE;
    }
}
