/*
 * Callback for a text-field magnifier node with two behaviors picked by variant. Variant 0 returns
 * an Offset read from the node, and any other variant converts a DpSize to pixels and stores the
 * packed size in the node's H state.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MagnifierNodeCallback implements Function1 {
    public final int variant;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierNodeCallback(TextFieldMagnifierNodeImpl28 node, int variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        TextFieldMagnifierNodeImpl28 magnifierNode = this.node;
        switch (variant) {
            case 0:
                Density density = (Density) arg;
                // The result depends only on the node; a non-Density argument still throws
                // ClassCastException from the cast above.
                return (Offset) magnifierNode.I.d();
            default:
                DpSize size = (DpSize) arg;
                // Pixel conversion uses the density read from the node's composition locals, not a
                // value passed in.
                Density localDensity = (Density) CompositionLocalConsumerModifierNodeKt.a(magnifierNode, CompositionLocalsKt.h);
                // Packs the two pixel dimensions into one IntSize value.
                long packed = (long) localDensity.N0(DpSize.d(size.a)) << 32 | localDensity.N0(DpSize.c(size.a)) & 4294967295L;
                // Example: 200 and 100 pixels pack to (200 << 32) | 100. The mask keeps a
                // sign-extended low word from overwriting the high bits.
                MutableState mutableState = magnifierNode.H;
                ((SnapshotMutableStateImpl) mutableState).setValue(new IntSize(packed));
                return Unit.INSTANCE;
        }
    }
}
