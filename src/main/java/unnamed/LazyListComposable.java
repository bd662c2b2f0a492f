/*
 * Holds every argument of one LazyList call so that the list can be composed again with the same
 * inputs. invoke takes the Composer from its first argument, discards the Integer in its second,
 * and forwards all stored values to LazyListKt.LazyList. Both changed masks go through
 * RecomposeScopeImplKt.updateChangedFlags, with the lowest bit of the first one forced on.
 * defaultFlags is passed on unchanged.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposable implements Function2 {
    /**
     * First changed mask; invoke sets its lowest bit before passing it on.
     */
    public final int changedFlags;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Horizontal horizontalAlignment;
    public final boolean isVertical;
    /**
     * Passed to LazyList unchanged as its final argument.
     */
    public final int defaultFlags;
    public final FlingBehavior flingBehavior;
    /**
     * Second changed mask, passed on without extra bits.
     */
    public final int changedFlags2;
    public final int flags;
    public final boolean reverseLayout;
    public final Function1 content;
    public final Modifier modifier;
    public final LazyListState state;
    public final boolean userScrollEnabled;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final OverscrollEffect overscrollEffect;
    public final PaddingValues contentPadding;

    /**
     * The constructor's parameter order differs from the field order. Only the assignments below
     * tie them together, and invoke relies on them to rebuild the call in LazyList's parameter
     * order.
     */
    public LazyListComposable(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z, boolean z2, FlingBehavior flingBehavior, boolean z3, OverscrollEffect overscrollEffect, int i, Alignment.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, Arrangement.Horizontal horizontal2, Function1 function1, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.isVertical = z2;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z3;
        this.overscrollEffect = overscrollEffect;
        this.flags = i;
        this.horizontalAlignment = horizontal;
        this.verticalArrangement = vertical;
        this.verticalAlignment = vertical2;
        this.horizontalArrangement = horizontal2;
        this.content = function1;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a stored changedFlags of 6 goes to updateChangedFlags as 7, while a stored
        // 7 stays 7.
        LazyListKt.LazyList(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.isVertical, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.flags, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
