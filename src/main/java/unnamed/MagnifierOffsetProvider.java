/*
 * Supplies one of three results from a MagnifierNode, selected by kind. Kind 0 calls N2 and
 * returns Unit, kind 1 wraps the packed long Q in an Offset, and any other kind returns a position
 * computed from the LayoutCoordinates held in O.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierOffsetProvider implements Function0 {

    public final MagnifierNode node;
    public final int kind;

    public MagnifierOffsetProvider(MagnifierNode magnifierNode, int kind) {
        this.kind = kind;
        this.node = magnifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                this.node.N2();

                return Unit.INSTANCE;
            }
            case 1 -> {
                return new Offset(this.node.Q);
            }
            default -> {
                // O is read through getValue on a snapshot state, so running this inside an
                // observing scope records the read.
                LayoutCoordinates layoutCoordinates =
                                (LayoutCoordinates) ((SnapshotMutableStateImpl) this.node.O).getValue();

                long layoutCoordinatesPosition;

                // When the state holds null, Offset.d is used instead of a computed position, so
                // this branch returns an Offset in both cases.
                if (layoutCoordinates != null) {
                    layoutCoordinatesPosition = LayoutCoordinatesKt.e(layoutCoordinates);
                } else {
                    Offset.Companion.getClass();

                    layoutCoordinatesPosition = Offset.d;
                }

                return new Offset(layoutCoordinatesPosition);
            }
        }
    }
}
