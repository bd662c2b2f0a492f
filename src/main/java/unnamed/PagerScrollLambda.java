/*
 * Serves two jobs for one pager state, picked by the variant given at construction. Variant 0
 * takes a float scroll delta and clamps it to the bounds held on the state. It then shifts the
 * cached measure results, or failing that nudges the scroll position and forces a remeasure, and
 * returns a float. Any other variant calls a on the NestedPrefetchScope argument with pagerState.e
 * between two Snapshot.Companion calls and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerScrollPositionKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.Remeasurement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PagerScrollLambda implements Function1 {
    public final int variant;
    public final PagerState state;

    public PagerScrollLambda(PagerState pagerState, int i) {
        this.variant = i;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PagerMeasureResult scrolledResult = null;
        PagerState pagerState = this.state;
        switch (this.variant) {
            case 0:
                float delta = ((Number) obj).floatValue();
                long currentOffset = PagerScrollPositionKt.a(pagerState);
                // The fraction left from earlier calls is added before rounding and the new
                // remainder is stored back. For example, with i at 0.3 and a delta of 2.4,
                // accumulated is 2.7, roundedDelta is 3 and i becomes -0.3.
                float accumulated = pagerState.i + delta;
                long roundedDelta = MathKt.roundToLong(accumulated);
                pagerState.i = accumulated - roundedDelta;
                // Tiny deltas come back unchanged with nothing moved, but only after the remainder
                // above has been updated.
                if (Math.abs(delta) < 0.0001f) {
                    return delta;
                }
                long maxOffset = pagerState.g;
                long minOffset = pagerState.h;
                long targetOffset = currentOffset + roundedDelta;
                // Because of the coerceIn argument order, g acts as the upper bound and h as the
                // lower. For example, current 100 with bounds 0..101 and roundedDelta 3 gives
                // target 103, clamped 101, changed true and consumed 1.
                long clampedOffset = RangesKt.coerceIn(targetOffset, minOffset, maxOffset);
                boolean changed = targetOffset != clampedOffset;
                long consumed = clampedOffset - currentOffset;
                pagerState.j = consumed;
                float consumedFloat = consumed;
                // F and G are written only when something moved, so a zero move leaves their
                // previous values in place.
                if (Math.abs(consumed) != 0) {
                    pagerState.F.setValue(Boolean.valueOf(consumedFloat > 0.0f));
                    pagerState.G.setValue(Boolean.valueOf(consumedFloat < 0.0f));
                }
                PagerMeasureResult layoutResult = (PagerMeasureResult) pagerState.m.getValue();
                int intDelta = (int) consumed;
                int scrollDelta = -intDelta;
                PagerMeasureResult shiftedResult = layoutResult.f(scrollDelta);
                // Apply the scroll to the existing measure results when possible, otherwise remeasure
                if (shiftedResult != null) {
                    PagerMeasureResult otherResult = pagerState.b;
                    // When pagerState.b is present it must shift as well; if it yields null,
                    // neither shifted result is kept and the remeasure branch runs.
                    if (otherResult != null) {
                        PagerMeasureResult shiftedOtherResult = otherResult.f(scrollDelta);
                        if (shiftedOtherResult != null) {
                            pagerState.b = shiftedOtherResult;
                            scrolledResult = shiftedResult;
                        }
                    } else {
                        scrolledResult = shiftedResult;
                    }
                }
                if (scrolledResult != null) {
                    pagerState.h(scrolledResult, pagerState.a, true);
                    ObservableScopeInvalidator.b(pagerState.B);
                } else {
                    PagerScrollPosition pagerScrollPosition = pagerState.d;
                    PagerState positionState = pagerScrollPosition.a;
                    // The pixel move becomes a fraction of q(), guarded against q() being zero;
                    // for example, 50 over 200 adds 0.25 to the float state c.
                    float pageOffsetDelta = positionState.q() != 0 ? (float) intDelta / positionState.q() : 0.0f;
                    MutableFloatState mutableFloatState = pagerScrollPosition.c;
                    ((SnapshotMutableFloatStateImpl) mutableFloatState).n(((SnapshotMutableFloatStateImpl) mutableFloatState).getFloatValue() + pageOffsetDelta);
                    Remeasurement remeasurement = (Remeasurement) pagerState.y.getValue();
                    if (remeasurement != null) {
                        remeasurement.forceRemeasure();
                    }
                }
                // When clamping cut the move, the amount actually consumed is returned (1.0 in the
                // example above); otherwise the original unrounded delta is returned (2.4).
                return changed ? (float) consumed : delta;
            default:
                NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope) obj;
                Snapshot previousSnapshot = Snapshot.Companion.a();
                Function1 observer = previousSnapshot != null ? previousSnapshot.e() : null;
                // Both snapshots and the observer taken from the previous one are kept so that the
                // same Snapshot.Companion.e call runs after the prefetch call, whether it returns
                // or throws.
                Snapshot currentSnapshot = Snapshot.Companion.b(previousSnapshot);
                try {
                    nestedPrefetchScope.a(pagerState.e);
                    Snapshot.Companion.e(previousSnapshot, currentSnapshot, observer);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    Snapshot.Companion.e(previousSnapshot, currentSnapshot, observer);
                    throw th;
                }
        }
    }
}
