/*
 * Reads a value out of an AnchoredDraggableState each time it is invoked, with the stored kind
 * choosing which one. Kind 0 resolves an anchor value, kind 1 a progress fraction clamped to [0,
 * 1], kind 2 the state's DraggableAnchors, and any other kind a Pair of those anchors with the
 * value held in i. Nothing is cached, so every call reflects the state at that moment.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredDragStateReader implements Function0 {
    public final AnchoredDraggableState state;
    public final int kind;

    public AnchoredDragStateReader(AnchoredDraggableState anchoredDraggableState, int kind) {
        this.kind = kind;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        AnchoredDraggableState state = this.state;
        if (n != 0) {
            if (n == 1) {
                n = AnchoredDraggableState.p;
                float start = state.b().positionOf(((SnapshotMutableStateImpl)state.h).getValue());
                float distance = state.b().positionOf(state.i.getValue()) - start;
                float absDistance = Math.abs(distance);
                // Progress stays 1 when the two anchor positions are within 1e-6 of each other or
                // their distance is NaN, so a zero distance is never divided by.
                float progress = 1.0F;
                // Fraction of the way from the settled anchor to the target anchor, clamped to [0, 1]
                if (!Float.isNaN(absDistance) && absDistance > 1e-06F) {
                    // Example: start 0, target 100 and e() 25 give 25 / 100 = 0.25. Start 100,
                    // target 0 and e() 75 give -25 / -100, the same 0.25.
                    float fraction = (state.e() - start) / distance;
                    // Fractions below 1e-6, including negative ones behind the start, snap to 0.
                    // Fractions above 0.999999 leave progress at 1.
                    if (fraction < 1e-06F) {
                        progress = 0.0F;
                    } else if (!(fraction > 0.999999F)) {
                        progress = fraction;
                    }
                }
                return progress;
            }
            if (n != 2) {
                return new Pair<DraggableAnchors, Object>(state.b(), state.i.getValue());
            }
            return state.b();
        }
        // Kind 0 returns a non-null value from m as is. Only when m is null is the answer worked
        // out from the float in j and the value in g.
        Object value = ((SnapshotMutableStateImpl)state.m).getValue();
        if (value == null) {
            float offset = ((SnapshotMutableFloatStateImpl)state.j).getFloatValue();
            MutableState current = state.g;
            if (Float.isNaN(offset)) {
                value = ((SnapshotMutableStateImpl)current).getValue();
            } else {
                DraggableAnchors anchors = state.b();
                SnapshotMutableStateImpl currentImpl = (SnapshotMutableStateImpl)current;
                float currentPosition = anchors.positionOf(currentImpl.getValue());
                // g's value is returned when it has no position among the anchors (NaN) or the
                // offset sits exactly on it. Otherwise the nearest anchor to the offset is used,
                // falling back to g's value when closestAnchor returns null.
                if (Float.isNaN(currentPosition) || offset == currentPosition) {
                    value = currentImpl.getValue();
                } else {
                    value = state.b().closestAnchor(offset);
                    if (value == null) {
                        value = currentImpl.getValue();
                    }
                }
            }
        }
        return value;
    }
}
