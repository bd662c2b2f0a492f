/*
 * Serves two unrelated one-argument callbacks from one class, using kind to decide how the
 * captured payload and the two booleans are read. Kind 0 treats the payload as an OffsetProvider
 * and publishes selection handle info on a semantics receiver. Any other kind treats it as an
 * IntSize and registers swipe-to-dismiss anchors on a DraggableAnchorsConfig.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsAnchorLambda implements Function1 {

    public final int kind;
    /**
     * Holds an OffsetProvider for kind 0 and an IntSize for other kinds; invoke casts it
     * accordingly.
     */
    public final Object payload;
    /**
     * Under kind 0 it picks the start or end handle; under other kinds it enables the start-to-end
     * anchor.
     */
    public final boolean isStart;
    /**
     * Under kind 0 it picks the left or right anchor; under other kinds it enables the
     * end-to-start anchor.
     */
    public final boolean isLeft;

    public SemanticsAnchorLambda(Object payload, boolean isStart, boolean isLeft, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean isLeft = this.isLeft;
        boolean isStart = this.isStart;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                OffsetProvider offsetProvider = (OffsetProvider) payload;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) argument;
                // The offset is fetched on every invoke, so the semantics reflect the provider's
                // value at that moment.
                long offset = offsetProvider.provide();
                // The last flag is true when the packed offset is not the unspecified value.
                semanticsPropertyReceiver.set(SelectionHandlesKt.SelectionHandleInfoKey, new SelectionHandleInfo(isStart ? Handle.SelectionStart : Handle.SelectionEnd, offset, isLeft ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, !((offset & 9223372034707292159L) == 9205357640488583168L), null));
                return unit;
            default:
                IntSize intSize = (IntSize) payload;
                DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) argument;
                float threshold = SwipeToDismissBoxKt.a;
                // IntSize packs the width in its upper 32 bits, so the shift recovers it. A width
                // of 1080 gives anchors at 0, 1080 and -1080.
                float width = (int) (intSize.packedValue >> 32);
                // Settled is always registered at 0, so even with both booleans false the config
                // holds one anchor.
                draggableAnchorsConfig.at(SwipeToDismissBoxValue.Settled, 0.0f);
                if (isStart) {
                    draggableAnchorsConfig.at(SwipeToDismissBoxValue.StartToEnd, width);
                }
                if (isLeft) {
                    draggableAnchorsConfig.at(SwipeToDismissBoxValue.EndToStart, -width);
                }
                return unit;
        }
    }
}
