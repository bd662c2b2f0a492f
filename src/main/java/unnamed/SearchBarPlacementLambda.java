/*
 * Places three measured children inside a Placeable.PlacementScope: an input placeable, a divider
 * below it, and a content placeable below the divider. The input's x and y come from
 * MathHelpersKt.c applied to searchBarState.c(), a start coordinate from
 * SearchBarKt.h(searchBarState), and an offset. Those offsets are built from the
 * BackEventProgress.InProgress values in expandedState and previousProgressState. The divider and
 * content reuse the input's x and stack downward from its y.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.BackEventProgress;
import androidx.compose.material3.internal.SwipeEdge;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchBarPlacementLambda implements Function1 {
    public final MutableState expandedState;
    public final float progressOffset;
    public final SearchBarState searchBarState;
    public final Placeable inputPlaceable;
    public final Placeable dividerPlaceable;
    public final int dividerSpacing;
    public final Placeable contentPlaceable;
    public final int contentTopSpacing;
    public final long constraints;
    public final MeasureScope measureScope;
    public final int horizontalPadding;
    public final MutableState previousProgressState;
    public final int maxOffsetReduction;
    public final int startOffset;

    public SearchBarPlacementLambda(MutableState mutableState, float f, SearchBarState searchBarState, Placeable placeable, Placeable placeable2, int i, Placeable placeable3, int i2, long j, MeasureScope measureScope, int i3, MutableState mutableState2, int i4, int i5) {
        this.expandedState = mutableState;
        this.progressOffset = f;
        this.searchBarState = searchBarState;
        this.inputPlaceable = placeable;
        this.dividerPlaceable = placeable2;
        this.dividerSpacing = i;
        this.contentPlaceable = placeable3;
        this.contentTopSpacing = i2;
        this.constraints = j;
        this.measureScope = measureScope;
        this.horizontalPadding = i3;
        this.previousProgressState = mutableState2;
        this.maxOffsetReduction = i4;
        this.startOffset = i5;
    }

    public final Object invoke(Object obj) {
        int a;
        int i;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        State state = this.expandedState;
        BackEventProgress.InProgress inProgress = (BackEventProgress.InProgress) state.getValue();
        SearchBarState searchBarState = this.searchBarState;
        long j = this.constraints;
        MeasureScope measureScope = this.measureScope;
        // With an InProgress value present, the horizontal offset depends on the swipe edge. For
        // SwipeEdge.Left it is Constraints.i(j) minus the converted SearchBarKt.i_2 and
        // horizontalPadding; for any other edge it is only the converted SearchBarKt.i_2.
        if (inProgress != null) {
            SwipeEdge swipeEdge = inProgress.d;
            SwipeEdge swipeEdge2 = SwipeEdge.Left;
            int i3 = this.horizontalPadding;
            a = swipeEdge == swipeEdge2 ? (Constraints.i(j) - ((Density) measureScope).N0(SearchBarKt.i_2)) - i3 : ((Density) measureScope).N0(SearchBarKt.i_2);
            // Next, a is raised to at least field c of SearchBarKt.h(searchBarState) minus
            // horizontalPadding, then capped at field a of the same value. The cap is applied
            // last, so it wins if the bounds cross: a = 40, lower bound 60 and cap 50 give 60 and
            // then 50.
            int lowerBound = SearchBarKt.h(searchBarState).c - i3;
            int i4 = lowerBound < a ? a : lowerBound;
            int i5 = SearchBarKt.h(searchBarState).a;
            if (i4 > i5) {
                a = i5;
            } else {
                a = i4;
            }
        } else {
            // With no InProgress value, the horizontal offset stays 0.
            a = 0;
        }
        float f = this.progressOffset;
        int c = MathHelpersKt.c(f, 0, a);
        BackEventProgress.InProgress inProgress2 = (BackEventProgress.InProgress) state.getValue();
        MutableState mutableState = this.previousProgressState;
        // The vertical offset needs both the current and the previous InProgress values; if either
        // is null, it stays 0.
        if (inProgress2 != null) {
            float f2 = inProgress2.b;
            BackEventProgress.InProgress inProgress3 = (BackEventProgress.InProgress) mutableState.getValue();
            if (inProgress3 != null) {
                // f3 is the change in field b from the previous to the current value. Its
                // magnitude divided by Constraints.h(j) goes into MathHelpersKt.c, and its sign
                // sets the direction of the result before startOffset is added.
                float f3 = f2 - inProgress3.b;
                float abs = Math.abs(f3) / Constraints.h(j);
                // h is half of Constraints.h(j) minus maxOffsetReduction, less the converted
                // SearchBarKt.i_2, using integer division. A negative h is floored at 0, and the
                // smaller of h and the converted SearchBarKt.j becomes the upper argument. For
                // example, 800 and 100 give 350 before the subtraction.
                int h = ((Constraints.h(j) - this.maxOffsetReduction) / 2) - ((Density) measureScope).N0(SearchBarKt.i_2);
                i = MathHelpersKt.c(abs, 0, Math.min(h < 0 ? 0 : h, ((Density) measureScope).N0(SearchBarKt.j))) * (int) Math.signum(f3) + this.startOffset;
                int i6 = SearchBarKt.h(searchBarState).b;
                // The vertical offset is capped at field b of SearchBarKt.h(searchBarState); no
                // lower bound is applied.
                if (i > i6) {
                    i = i6;
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        int c2 = MathHelpersKt.c(f, 0, i);
        int startX = SearchBarKt.h(searchBarState).a;
        int c3 = MathHelpersKt.c(searchBarState.c(), startX, c);
        int startY = SearchBarKt.h(searchBarState).b;
        int c4 = MathHelpersKt.c(searchBarState.c(), startY, c2);
        Placeable placeable = this.inputPlaceable;
        // place keeps the input at the computed x in every layout direction, while the divider
        // uses placeRelative, which mirrors x in right-to-left layouts.
        placementScope.place(placeable, c3, c4, 0.0f);
        int dividerY = c4 + this.dividerSpacing;
        Placeable dividerPlaceable = this.dividerPlaceable;
        placementScope.placeRelative(dividerPlaceable, c3, dividerY, 0.0f);
        Placeable placeable2 = this.contentPlaceable;
        // The content's y is the divider's y plus the divider's measured height plus
        // contentTopSpacing. For example, input y 100, dividerSpacing 56, divider height 1 and
        // contentTopSpacing 8 put the divider at 156 and the content at 165.
        int i7 = this.contentTopSpacing + dividerY + dividerPlaceable.getHeight();
        SearchBarLayoutCallback searchBarLayoutCallback = new SearchBarLayoutCallback(searchBarState, 1);
        Placeable.PlacementScope.G(placementScope, placeable2, c3, i7, searchBarLayoutCallback, 4);
        return Unit.INSTANCE;
    }
}
