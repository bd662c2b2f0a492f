/*
 * Stores the full argument list of a pager call and repeats it when invoked with a Composer, as a
 * vertical pager for tag 0 or a horizontal pager for any other tag. The two branches pass the same
 * fields in the same order. They differ only in which pager they call and in how they cast the
 * stored alignment. Both changed masks go through updateChangedFlags, the first with bit 0 set,
 * while the default flags pass unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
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

public final class PagerComposableLambda implements Function2 {
    /**
     * 0 selects VerticalPager, and every other value selects HorizontalPager.
     */
    public final int which;
    public final PagerState state;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondViewportPageCount;
    public final float pageSpacing;
    /**
     * Typed as Object because it holds an Alignment.Horizontal for the vertical pager and an
     * Alignment.Vertical for the horizontal one; a value of the wrong kind for the tag throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final boolean reverseLayout;
    public final Function1 key;
    public final NestedScrollConnection pageNestedScrollConnection;
    public final SnapPosition snapPosition;
    public final Function4 pageContent;
    public final int changed;
    /**
     * The second changed mask goes through updateChangedFlags without bit 0 set; only the first
     * mask gets that bit.
     */
    public final int changed1;
    /**
     * Passed unchanged, so the pager applies its defaults to the same parameters as in the
     * original call.
     */
    public final int defaultFlags;

    /**
     * The tag comes last, after the three masks, and the remaining arguments follow the pager
     * call's order.
     */
    public PagerComposableLambda(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int beyondViewportPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 key, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, Function4 pageContent, int changed, int changed1, int defaultFlags, int which) {
        this.which = which;
        this.state = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.beyondViewportPageCount = beyondViewportPageCount;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.reverseLayout = reverseLayout;
        this.key = key;
        this.pageNestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.pageContent = pageContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int which = this.which;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        int changed1 = this.changed1;
        Object alignment = this.alignment;
        switch (which) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Cast to Alignment.Horizontal, which is the cross-axis alignment a vertical pager
                // takes.
                PagerKt.VerticalPager_oI3XNZo(this.state, this.modifier, this.contentPadding, this.pageSize, this.beyondViewportPageCount, this.pageSpacing, (Alignment.Horizontal) alignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.pageNestedScrollConnection, this.snapPosition, this.pageContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // Cast to Alignment.Vertical, the cross-axis alignment of the horizontal pager.
                PagerKt.HorizontalPager_oI3XNZo(this.state, this.modifier, this.contentPadding, this.pageSize, this.beyondViewportPageCount, this.pageSpacing, (Alignment.Vertical) alignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.pageNestedScrollConnection, this.snapPosition, this.pageContent, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaultFlags);
                return unit;
        }
    }
}
