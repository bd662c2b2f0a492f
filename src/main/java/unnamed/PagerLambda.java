/*
 * Captures every argument of one LazyLayoutPagerKt.Pager_eLwUrMk call so the runtime can replay it
 * through Function2 with a Composer and an Integer. The constructor copies seventeen pager
 * arguments and three flag words into final fields. invoke casts the Composer and drops the
 * Integer. It then recomputes the two changed words and forwards everything in signature order.
 * The class keeps no result and shares no state beyond the objects it was given.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerLambda implements Function2 {
    public final Modifier modifier;
    public final PagerState pagerState;
    public final PaddingValues paddingValues;
    public final boolean reversed;
    public final Orientation orientation;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean scrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final int extraPageCount;
    public final float spacing;
    public final PageSize pageSize;
    public final NestedScrollConnection nestedScrollConnection;
    public final Function1 key;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final SnapPosition snapPosition;
    public final Function4 pageContent;
    /**
     * changed and changed1 together carry the change bits for the seventeen pager arguments. The
     * defaults field is forwarded as is.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The PagerState and the other objects are stored by reference, so every replay uses the same
     * PagerState object the caller passed in.
     */
    public PagerLambda(Modifier modifier, PagerState pagerState, PaddingValues paddingValues, boolean reversed,
            Orientation orientation, TargetedFlingBehavior flingBehavior, boolean scrollEnabled,
            OverscrollEffect overscrollEffect, int extraPageCount, float spacing, PageSize pageSize,
            NestedScrollConnection nestedScrollConnection, Function1 key, Alignment.Horizontal horizontalAlignment,
            Alignment.Vertical verticalAlignment, SnapPosition snapPosition, Function4 pageContent, int changed,
            int changed1, int defaults) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.paddingValues = paddingValues;
        this.reversed = reversed;
        this.orientation = orientation;
        this.flingBehavior = flingBehavior;
        this.scrollEnabled = scrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.extraPageCount = extraPageCount;
        this.spacing = spacing;
        this.pageSize = pageSize;
        this.nestedScrollConnection = nestedScrollConnection;
        this.key = key;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.snapPosition = snapPosition;
        this.pageContent = pageContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 before updateChangedFlags; changed1 is updated without it. For
        // example, stored values of 0x10 and 0x10 reach updateChangedFlags as 0x11 and 0x10.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer sits between the seventeen pager arguments and the flag words. The two
        // updated words must keep this order because each one describes a different range of
        // parameters.
        LazyLayoutPagerKt.Pager_eLwUrMk(this.modifier, this.pagerState, this.paddingValues, this.reversed, this.orientation, this.flingBehavior, this.scrollEnabled, this.overscrollEffect, this.extraPageCount, this.spacing, this.pageSize, this.nestedScrollConnection, this.key, this.horizontalAlignment, this.verticalAlignment, this.snapPosition, this.pageContent, composer, updatedChanged, updatedChanged1, this.defaults);
        // Function2 requires an Object result, so the Kotlin Unit value is returned.
        return Unit.INSTANCE;
    }
}
