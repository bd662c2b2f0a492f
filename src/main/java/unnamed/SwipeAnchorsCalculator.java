/*
 * Builds drag anchors and the current value for one of two Material 3 components, returning them
 * as a kotlin Pair when invoked with an IntSize and a Constraints. The first constructor sets kind
 * 0 for a SwipeToDismissBoxState, and the second sets kind 1 for a ModalWideNavigationRailState;
 * both are kept in the state field. offsetEnabled and positiveOffset shape the anchors in either
 * path.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SwipeAnchorsCalculator implements Function2 {

    public final int kind;
    public final Object state;
    public final boolean offsetEnabled;
    public final boolean positiveOffset;

    public SwipeAnchorsCalculator(SwipeToDismissBoxState state, boolean offsetEnabled, boolean positiveOffset) {
        this.kind = 0;
        this.state = state;
        this.offsetEnabled = offsetEnabled;
        this.positiveOffset = positiveOffset;
    }

    public SwipeAnchorsCalculator(boolean offsetEnabled, boolean positiveOffset, ModalWideNavigationRailState state) {
        this.kind = 1;
        this.offsetEnabled = offsetEnabled;
        this.positiveOffset = positiveOffset;
        this.state = state;
    }

    @Override
    public Object invoke(Object sizeValue, Object constraintsValue) {
        switch (this.kind) {
            case 0 -> {
                SwipeToDismissBoxState dismissState = (SwipeToDismissBoxState) this.state;
                IntSize size = (IntSize) sizeValue;
                Constraints constraints = (Constraints) constraintsValue;
                // Reading the static field initializes the class.
                float unused = SwipeToDismissBoxKt.a;
                // The size and both flags go into a SemanticsAnchorLambda with code 1, from which
                // AnchoredDraggableKt.a builds the foundation DraggableAnchors.
                DraggableAnchors anchors = AnchoredDraggableKt.a(new SemanticsAnchorLambda(size, this.offsetEnabled, this.positiveOffset, 1));
                SwipeToDismissBoxValue value = (SwipeToDismissBoxValue) dismissState.a.i.getValue();
                return new Pair<>(anchors, value);
            }
        }

        ModalWideNavigationRailState railState = (ModalWideNavigationRailState) this.state;
        IntSize size = (IntSize) sizeValue;
        Constraints constraints = (Constraints) constraintsValue;
        // Reading the static field initializes the class.
        float unused = WideNavigationRailKt.a;
        // The upper 32 bits of size.a, narrowed to int, give the offset; size.a = (320L << 32) |
        // 640 yields 320.
        float offset = (int) (size.a >> 32);
        // offsetEnabled false gives 0. Otherwise positiveOffset true keeps the sign and false
        // negates it, turning 320 into -320.
        if (this.offsetEnabled) {
            if (!this.positiveOffset) {
                offset = -offset;
            }
        } else {
            offset = 0.0f;
        }
        // This path builds the material3 internal anchors type, not the foundation one from kind
        // 0, from a MultiCaseFunction12 with code 11.
        androidx.compose.material3.internal.DraggableAnchors anchors = androidx.compose.material3.internal.AnchoredDraggableKt.a(new MultiCaseFunction12(offset, 11));
        WideNavigationRailValue value = railState.b();
        return new Pair<>(anchors, value);
    }
}
