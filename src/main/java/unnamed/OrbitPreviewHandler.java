/*
 * Handles orbit preview events by writing to a shared float state and a shared object state, with
 * caseIndex choosing the action. Most cases reset the float to 1.0 and the object state to a zero
 * Offset. The others set a Boolean to false when the float is at most 1, store a packed offset of
 * 0.5 and 0.5, or clamp the float to a range that depends on the preview mode. Both constructors
 * store the same two states and differ only in parameter order.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemOrbitPreviewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class OrbitPreviewHandler implements Function1 {
    /**
     * Holds a different value type depending on the case: an Offset, a Boolean in case 2, or a
     * SolarSystemOrbitPreviewMode in cases 4 and 5. Each instance therefore needs a state whose
     * type matches its case.
     */
    public final MutableState offsetState;
    public final MutableFloatState scaleState;
    public final int caseIndex;

    public OrbitPreviewHandler(MutableFloatState mutableFloatState, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scaleState = mutableFloatState;
        this.offsetState = mutableState;
    }

    public OrbitPreviewHandler(MutableState mutableState, MutableFloatState mutableFloatState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.offsetState = mutableState;
        this.scaleState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.caseIndex;
        // clamp bound; widened to 3650 when the mode's ordinal is 1
        int range = 365;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.offsetState;
        MutableFloatState mutableFloatState = this.scaleState;
        switch (i) {
            case 0: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
            case 1: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
            case 2: {
                // A value of exactly 1.0 also passes, so the Boolean is set to false at the base
                // scale as well as below it.
                if (mutableFloatState.getFloatValue() <= 1.0F) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 3: {
                mutableFloatState.setFloatValue(1.0F);
                // packed offset with x and y both 0.5
                long xBits = Float.floatToRawIntBits(0.5F);
                // x goes into the high 32 bits and y into the low 32 bits; the mask stops y's sign
                // bit from spreading into the x half.
                OffsetStates.setPacked(Float.floatToRawIntBits(0.5F) & 0xffffffffL | xBits << 32, mutableState);
                return unit;
            }
            case 4: {
                SolarSystemOrbitPreviewMode it = (SolarSystemOrbitPreviewMode) value;
                mutableState.setValue(it);
                // The current float is read before clamping, so a mode change re-limits the
                // existing value to the new range instead of resetting it.
                float scale = mutableFloatState.getFloatValue();
                int ordinal = it.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        NoWhenBranch.fail();
                        return null;
                    }
                    range = 3650;
                }
                // Rounds, then clamps: 400.6 gives 401, which becomes 365 in the mode with ordinal
                // 0 and stays 401 in the mode with ordinal 1. The int result is stored back as a
                // float.
                mutableFloatState.setFloatValue(RangesKt.coerceIn(MathKt.roundToInt(scale), -range, range));
                return unit;
            }
            case 5: {
                float it = (Float) value;
                // Reads the mode kept in the object state, as case 4 writes it; that state must
                // hold a non-null mode here, or ordinal() throws.
                SolarSystemOrbitPreviewMode selectedMode = (SolarSystemOrbitPreviewMode) mutableState.getValue();
                int ordinal = selectedMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        NoWhenBranch.fail();
                        return null;
                    }
                    range = 3650;
                }
                mutableFloatState.setFloatValue(RangesKt.coerceIn(MathKt.roundToInt(it), -range, range));
                return unit;
            }
            case 6: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
            case 7: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
            case 8: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
            case 9: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
            default: {
                mutableFloatState.setFloatValue(1.0F);
                mutableState.setValue(new Offset(0L));
                return unit;
            }
        }
    }
}
