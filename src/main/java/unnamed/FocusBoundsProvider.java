/*
 * Supplies on demand a value tied to one ScrollableNode. Variant 0 returns scrollableNode.A; any
 * other variant returns a focus Rect, or null after checks on the node's focus target.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.jvm.functions.Function0;

public final class FocusBoundsProvider implements Function0 {
    public final int variant;
    public final ScrollableNode scrollNode;

    public FocusBoundsProvider(ScrollableNode scrollableNode, int i) {
        this.variant = i;
        this.scrollNode = scrollableNode;
    }

    @Override
    public final Object invoke() {
        int i = variant;
        ScrollableNode scrollableNode = this.scrollNode;
        switch (i) {
            case 0:
                return scrollableNode.A;
            default:
                FocusTargetModifierNode focusTargetModifierNode = scrollableNode.c0;
                // Three conditions each end in null: the test on w().A, focusState.b(), and, on
                // the last path, no node from the focus owner's h().
                if (!focusTargetModifierNode.w().A) {
                    return null;
                }
                FocusStateImpl focusState = (FocusStateImpl) focusTargetModifierNode.a0();
                if (!focusState.b()) {
                    return null;
                }
                // When focusState.a() holds, O2 is called with null on this node itself. Otherwise
                // the rectangle comes from the node that the focus owner reports.
                if (focusState.a()) {
                    return ((FocusTargetNode) focusTargetModifierNode).O2(null);
                }
                // Bounds of the currently focused descendant, relative to this node
                FocusTargetNode focusedNode = DelegatableNodeKt.h(focusTargetModifierNode).getFocusOwner().h();
                if (focusedNode != null) {
                    Rect rect = focusedNode.O2(DelegatableNodeKt.f(focusTargetModifierNode));
                    return rect;
                }
                return null;
        }
    }
}
