/*
 * Resets a pair of Compose state holders when invoked and returns Unit. Variant 0 restores the
 * float to 1 and the other state to a zero Offset; every other variant sets the state to false and
 * the float to 0.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import com.sollazo.designsystem.component.DoubleStarCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    /**
     * The variant also fixes what type the MutableState holds: an Offset for variant 0, and a
     * Boolean otherwise.
     */
    public final int variant;
    public final MutableFloatState floatState;
    public final MutableState state;

    public ResetStateAction(MutableFloatState mutableFloatState, MutableState mutableState, int variant) {
        this.variant = variant;
        this.floatState = mutableFloatState;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        MutableFloatState mutableFloatState = this.floatState;
        switch (variant) {
            case 0:
                float f = DoubleStarCardKt.columnWidth;
                mutableFloatState.setFloatValue(1.0f);
                // Offset.Zero
                mutableState.setValue(new Offset(0L));
                break;
            case 1:
                // Variants 1 and 2 and the default make identical writes, so which of them is
                // chosen does not change the outcome.
                mutableState.setValue(Boolean.FALSE);
                mutableFloatState.setFloatValue(0.0f);
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                mutableFloatState.setFloatValue(0.0f);
                break;
            default:
                mutableState.setValue(Boolean.FALSE);
                mutableFloatState.setFloatValue(0.0f);
                break;
        }
        return unit;
    }
}
