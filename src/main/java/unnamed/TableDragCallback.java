/*
 * Handles drag events on an astronomical object table by moving a horizontal offset held in a
 * float state, always kept between 0 and maxOffset. Mode 0 takes a Float drag amount and subtracts
 * it from the offset. Any other mode takes an Offset and adds its x component, but only when that
 * component is positive. Both modes call the pointer change's a() before updating.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class TableDragCallback implements Function2 {
    public final int mode;
    /**
     * Upper bound of the clamp; coerceIn throws when this is below 0, because the range would be
     * empty.
     */
    public final float maxOffset;
    public final MutableFloatState offsetState;

    public TableDragCallback(float maxOffset, MutableFloatState offsetState, int mode) {
        this.mode = mode;
        this.maxOffset = maxOffset;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableFloatState mutableFloatState = this.offsetState;
        float maxOffset = this.maxOffset;
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        switch (mode) {
            case 0:
                // Worked example: offset 40, drag 60, maxOffset 100 gives 40 minus 60, which is
                // -20, clamped to 0.
                float floatValue = ((Float) obj2).floatValue();
                pointerInputChange.getClass();
                pointerInputChange.a();
                float columnWidth = AstronomicalObjectTableKt.columnWidth;
                mutableFloatState.setFloatValue(RangesKt.coerceIn(mutableFloatState.getFloatValue() - floatValue, 0.0f, maxOffset));
                return unit;
            default:
                // x is taken as the float bits of the upper 32 bits of the packed Offset.
                Offset offset = (Offset) obj2;
                pointerInputChange.getClass();
                pointerInputChange.a();
                // Only drags towards positive x move the table
                if (Float.intBitsToFloat((int) (offset.packedValue >> 32)) > 0.0f) {
                    float current = mutableFloatState.getFloatValue();
                    // Worked example: offset 90, x 30, maxOffset 100 gives 120, clamped to 100.
                    mutableFloatState.setFloatValue(RangesKt.coerceIn(Float.intBitsToFloat((int) (offset.packedValue >> 32)) + current, 0.0f, maxOffset));
                }
                return unit;
        }
    }
}
