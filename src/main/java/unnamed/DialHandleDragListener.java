/*
 * Turns each drag event on a circular dial into an angle from 0 to 359 and an altitude from 0 to
 * 80, and stores both in shared Compose state. It writes the altitudes into a per-degree float
 * array. It fills every degree crossed on the shorter way round between the previous angle in
 * $lastAngle and the new one, interpolating linearly, and widens $minAngle and $maxAngle over the
 * interpolated indices. It then publishes a fresh array and hands it to the callback held in
 * $onValuesChanged.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputChange;


import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class DialHandleDragListener implements Function1<Object, Unit> {
    public final float $angleScale;
    public final MutableFloatState $currentValue;
    public final float $distanceScale;
    public final MutableIntState $lastAngle;
    public final MutableIntState $maxAngle;
    public final float $maxDistance;
    public final MutableIntState $minAngle;
    public final State $onValuesChanged;
    public final float $startAngle;
    public final MutableState $touchOffset;
    public final MutableIntState $value;
    public final MutableState $values;

    public DialHandleDragListener(MutableState values, float startAngle, float angleScale, float maxDistance,
                                  float distanceScale, MutableState touchOffset, MutableIntState value,
                                  MutableFloatState currentValue, MutableIntState lastAngle,
                                  MutableIntState minAngle, MutableIntState maxAngle,
                                  State onValuesChanged) {
        this.$values = values;
        this.$startAngle = startAngle;
        this.$angleScale = angleScale;
        this.$maxDistance = maxDistance;
        this.$distanceScale = distanceScale;
        this.$touchOffset = touchOffset;
        this.$value = value;
        this.$currentValue = currentValue;
        this.$lastAngle = lastAngle;
        this.$minAngle = minAngle;
        this.$maxAngle = maxAngle;
        this.$onValuesChanged = onValuesChanged;
    }

    @Override
    public final Unit invoke(Object obj) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        // The x coordinate comes from the high 32 bits of the packed position. Example: an offset
        // of half of $angleScale from $startAngle gives 0.5 * 400 - 20 = 180, while an offset of
        // zero gives -20, which the double modulo wraps to 340.
        int angle = (MathKt.roundToInt((Float.intBitsToFloat((int) (ComposeJvmBridge.position(pointerInputChange) >> 32)) - this.$startAngle) / this.$angleScale * 400.0f - 20.0f) % 360 + 360) % 360;
        long position = ComposeJvmBridge.position(pointerInputChange);
        float pointerY = Float.intBitsToFloat((int) (position & 4294967295L));
        // A lower pointer y gives a higher altitude. A y equal to $maxDistance gives 0, and a y
        // smaller by half of $distanceScale gives 40; the clamp keeps the result within 0..80.
        float altitude = RangesKt.coerceIn((this.$maxDistance - pointerY) / this.$distanceScale * 80.0f, 0.0f, 80.0f);
        Object offset = ComposeJvmBridge.boxOffset(position);
        this.$touchOffset.setValue(offset);
        this.$value.setIntValue(angle);
        this.$currentValue.setFloatValue(altitude);
        MutableState mutableState = this.$values;
        float[] currentValues = (float[]) mutableState.getValue();
        // Edits go into a copy, so the array currently held by $values stays untouched until the
        // new one is set.
        float[] newValues = Arrays.copyOf(currentValues, currentValues.length);
        // Shortest signed angular distance from the previous drag position
        int delta = angle - this.$lastAngle.getIntValue();
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        int steps = Math.abs(delta);
        // $values must hold at least 360 entries, because both $lastAngle and every wrapped index
        // can reach 359.
        float startAltitude = newValues[this.$lastAngle.getIntValue()];
        if (steps > 0) {
            int direction = Integer.signum(delta);
            if (steps >= 0) {
                int step = 0;
                // Fill every angle passed over since the last event
                while (true) {
                    // Example: going from last angle 350 to new angle 10, the raw delta of -340
                    // becomes 20. Indices 350..359 and then 0..10 are written, moving from the
                    // value already stored at 350 at step 0 to the new altitude at step 20.
                    int index = (((direction * step + this.$lastAngle.getIntValue()) % 360) + 360) % 360;
                    newValues[index] = RangesKt.coerceIn(startAltitude + (altitude - startAltitude) * (steps > 0 ? (float) step / steps : 1.0f), 0.0f, 80.0f);
                    MutableIntState minAngle = this.$minAngle;
                    if (index < minAngle.getIntValue()) {
                        minAngle.setIntValue(index);
                    }
                    MutableIntState maxAngle = this.$maxAngle;
                    if (index > maxAngle.getIntValue()) {
                        maxAngle.setIntValue(index);
                    }
                    if (step == steps) {
                        break;
                    }
                    step++;
                }
            }
        } else {
            newValues[angle] = altitude;
        }
        this.$lastAngle.setIntValue(angle);
        mutableState.setValue(newValues);
        ((Function1) this.$onValuesChanged.getValue()).invoke(newValues);
        pointerInputChange.consume();
        return Unit.INSTANCE;
    }
}
