/*
 * Writes to a MutableState from a no-argument callback, with variant choosing the action: 1 flips
 * the current boolean and 6 stores null. Variants 4, 5, 8, 11 to 15, 17, 18, 21 to 23, 26 and 28
 * store TRUE. Variants 0, 2, 3, 7, 9, 10, 16, 19, 20, 24, 25, 27 and any value outside 0 to 28
 * store FALSE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int variant;
    /**
     * Held by reference, so the callback writes to whatever MutableState the caller passed in. Its
     * value type must accept null for variant 6 and must hold a Boolean whenever variant 1 runs.
     */
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Toggles from the current value, so TRUE becomes FALSE and FALSE becomes TRUE. If
                // the state holds null, for instance after a variant-6 setter wrote to the same
                // state, the unboxing throws NullPointerException.
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                // The only branch that stores something other than a Boolean. Afterwards the state
                // reads as neither true nor false.
                this.state.setValue(null);
                return unit;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return unit;
            // Reached for any variant above 28 or below 0, and all of them store FALSE.
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
