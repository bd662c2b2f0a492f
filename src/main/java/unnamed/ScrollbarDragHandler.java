/*
 * Turns a pointer offset into a scroll fraction for a scrollbar. invoke takes the x coordinate of
 * an Offset, adds the ScrollState's current integer value, subtracts the leading padding, and
 * divides by the track length left after the padding and end are removed. It clamps the result to
 * 0..1 and writes it into the MutableState. Both selector branches run the same computation.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScrollbarDragHandler implements Function1 {
    public final MutableState $fraction$delegate;
    public final ScrollState $scrollState;
    public final float $scrollbarEnd;
    public final float $scrollbarPadding;
    public final float $size;
    /**
     * Chooses the branch in invoke; every value, the default included, produces the same result.
     */
    public final int switchingField;

    public ScrollbarDragHandler(float f, float f2, float f3, ScrollState scrollState, MutableState mutableState, int i) {
        this.switchingField = i;
        this.$size = f;
        this.$scrollbarPadding = f2;
        this.$scrollbarEnd = f3;
        this.$scrollState = scrollState;
        this.$fraction$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Offset offset = (Offset) obj;
        float size = this.$size;
        float padding = this.$scrollbarPadding;
        float end = this.$scrollbarEnd;
        ScrollState scrollState = this.$scrollState;
        MutableState mutableState = this.$fraction$delegate;
        switch (this.switchingField) {
            case 0: {
                float scrollOffset = ((SnapshotMutableIntStateImpl) scrollState.a).getIntValue();
                // x of the packed offset plus the scroll position, as a 0..1 fraction of the track
                mutableState.setValue(RangesKt.coerceIn((Float.intBitsToFloat((int) (offset.packedValue >> 32)) + scrollOffset - padding) / (size - padding - end), 0.0f, 1.0f));
                return unit;
            }
            default: {
                // Identical to case 0, so the selector does not change the stored fraction.
                float scrollOffset = ((SnapshotMutableIntStateImpl) scrollState.a).getIntValue();
                mutableState.setValue(RangesKt.coerceIn((Float.intBitsToFloat((int) (offset.packedValue >> 32)) + scrollOffset - padding) / (size - padding - end), 0.0f, 1.0f));
                return unit;
            }
        }
    }
}
