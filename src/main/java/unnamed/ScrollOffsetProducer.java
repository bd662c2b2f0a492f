/*
 * FloatProducer that reads one float from a source whose type depends on kind. Kinds 0 and 1 give
 * the height offset from the scroll behavior state of a single-row or two-row top app bar. Any
 * other kind gives the PullToRefreshState distance fraction.
 */
package unnamed;

import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class ScrollOffsetProducer implements FloatProducer {
    public final int kind;
    public final Object source;

    public ScrollOffsetProducer(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final float invoke() {
        TopAppBarState state;
        TopAppBarState state2;
        int i = this.kind;
        Object obj = this.source;
        // The source must have the type its kind expects, or the cast throws ClassCastException on
        // this call.
        switch (i) {
            case 0:
                TopAppBarScrollBehavior topAppBarScrollBehavior = ((SingleRowTopAppBarOverrideScope) obj).getScrollBehavior();
                // With no scroll behavior, or a behavior with no state, the offset reads as 0f.
                return (topAppBarScrollBehavior == null || (state = topAppBarScrollBehavior.getState()) == null) ? 0.0f : state.getHeightOffset();
            case 1:
                TopAppBarScrollBehavior topAppBarScrollBehavior2 = ((TwoRowsTopAppBarOverrideScope) obj).getScrollBehavior();
                return (topAppBarScrollBehavior2 == null || (state2 = topAppBarScrollBehavior2.getState()) == null) ? 0.0f : state2.getHeightOffset();
            default:
                return ((PullToRefreshState) obj).getDistanceFraction();
        }
    }
}
