/*
 * Replays a call to the Compose pager with every captured argument, choosing the orientation by
 * kind. A kind of 0 calls the vertical pager and any other value calls the horizontal pager. The
 * single alignment slot holds a horizontal alignment for the vertical pager and a vertical
 * alignment for the horizontal pager, and invoke casts it to match. Both branches rebuild the
 * change masks the same way and forward the defaults mask unchanged.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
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

public final class PagerContentLambda implements Function2 {
    /**
     * Picks the orientation; it must match the alignment stored below or the cast in invoke throws
     * ClassCastException.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ PagerState state;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ PaddingValues contentPadding;
    public final /* synthetic */ PageSize pageSize;
    /**
     * Number of pages past the visible ones that the pager keeps composed; passed through
     * unchanged.
     */
    public final /* synthetic */ int beyondViewportPageCount;
    /**
     * The spacing is kept as a raw float and forwarded in the pager's spacing slot.
     */
    public final /* synthetic */ float pageSpacing;
    /**
     * Typed Object so both orientations can share the field: Alignment.Horizontal for kind 0,
     * Alignment.Vertical otherwise.
     */
    public final /* synthetic */ Object alignment;
    public final /* synthetic */ TargetedFlingBehavior flingBehavior;
    public final /* synthetic */ boolean userScrollEnabled;
    public final /* synthetic */ boolean reverseLayout;
    /**
     * Optional stable key per page index; forwarded as is, so a null here reaches the pager as
     * null.
     */
    public final /* synthetic */ Function1 key;
    public final /* synthetic */ NestedScrollConnection pageNestedScrollConnection;
    public final /* synthetic */ SnapPosition snapPosition;
    public final /* synthetic */ OverscrollEffect overscrollEffect;
    /**
     * Composable content for each page, forwarded unchanged to the pager.
     */
    public final /* synthetic */ Function4 pageContent;
    /**
     * First change mask; bit 0 is OR-ed in before it is passed on.
     */
    public final /* synthetic */ int changed;
    /**
     * Second change mask for parameters past the first mask's range; it goes through
     * updateChangedFlags without bit 0 being set.
     */
    public final /* synthetic */ int changed1;
    /**
     * Bitmask of which parameters the pager should replace with its defaults; forwarded unchanged.
     */
    public final /* synthetic */ int defaults;

    /**
     * Parameters follow the pager's own order with the composer left out, then the three masks and
     * kind last, so adding a parameter means shifting every later position in both branches.
     */
    public PagerContentLambda(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int beyondViewportPageCount, float pageSpacing, Object alignment, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 key, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 pageContent, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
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
        this.overscrollEffect = overscrollEffect;
        this.pageContent = pageContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // With changed = 6 the first mask becomes updateChangedFlags(7); only this mask
                // gets the forced bit.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The second mask is normalized but not forced.
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int defaults = this.defaults;
                PagerState pagerState = this.state;
                Modifier modifier = this.modifier;
                PaddingValues paddingValues = this.contentPadding;
                PageSize pageSize = this.pageSize;
                int beyondViewportPageCount = this.beyondViewportPageCount;
                float pageSpacing = this.pageSpacing;
                // Kind 0 stores a horizontal alignment, which the vertical pager uses to place
                // pages across its width.
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                TargetedFlingBehavior targetedFlingBehavior = this.flingBehavior;
                boolean userScrollEnabled = this.userScrollEnabled;
                boolean reverseLayout = this.reverseLayout;
                Function1 key = this.key;
                NestedScrollConnection nestedScrollConnection = this.pageNestedScrollConnection;
                SnapPosition snapPosition = this.snapPosition;
                OverscrollEffect overscrollEffect = this.overscrollEffect;
                Function4 pageContent = this.pageContent;
                // Arguments go in the same order as the fields were filled, with the composer
                // placed just before the three masks.
                PagerKt.VerticalPager__8jOkeI(pagerState, modifier, paddingValues, pageSize, beyondViewportPageCount, pageSpacing, horizontal, targetedFlingBehavior, userScrollEnabled, reverseLayout, key, nestedScrollConnection, snapPosition, overscrollEffect, pageContent, composer, changedFlags, changedFlags1, defaults);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 builds a horizontal pager.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int defaults = this.defaults;
                PagerState pagerState = this.state;
                Modifier modifier = this.modifier;
                PaddingValues paddingValues = this.contentPadding;
                PageSize pageSize = this.pageSize;
                int beyondViewportPageCount = this.beyondViewportPageCount;
                float pageSpacing = this.pageSpacing;
                // A horizontal pager needs a vertical alignment, so a horizontal alignment stored
                // under this kind throws ClassCastException here.
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                TargetedFlingBehavior targetedFlingBehavior = this.flingBehavior;
                boolean userScrollEnabled = this.userScrollEnabled;
                boolean reverseLayout = this.reverseLayout;
                Function1 key = this.key;
                NestedScrollConnection nestedScrollConnection = this.pageNestedScrollConnection;
                SnapPosition snapPosition = this.snapPosition;
                OverscrollEffect overscrollEffect = this.overscrollEffect;
                Function4 pageContent = this.pageContent;
                // Apart from the orientation and alignment type, this call is identical to the
                // vertical branch.
                PagerKt.HorizontalPager__8jOkeI(pagerState, modifier, paddingValues, pageSize, beyondViewportPageCount, pageSpacing, vertical, targetedFlingBehavior, userScrollEnabled, reverseLayout, key, nestedScrollConnection, snapPosition, overscrollEffect, pageContent, composer, changedFlags, changedFlags1, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
