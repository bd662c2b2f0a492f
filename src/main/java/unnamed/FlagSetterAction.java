/*
 * Zero-argument action bound to one MutableState, where kind picks the write to perform. Most
 * kinds store a fixed Boolean, kinds 9 and 10 clear the state to null, kind 23 flips the current
 * Boolean and kind 11 reads the state back as LayoutCoordinates. Kinds 24 to 28, and any kind not
 * listed, hand the state to VariableStarCardKt.setStateValue with true. Every kind except 11
 * returns Unit.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.sollazo.designsystem.component.variablestar.VariableStarCardKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public FlagSetterAction(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            // Kinds 0, 2, 8 and 22 write FALSE, and kinds 1, 3 and 7 write TRUE. None of them
            // reads the old value, so running one twice gives the same result.
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                return unit;
            case 4: {
                // Kinds 4, 5 and 6 each end by writing TRUE, whatever the state held before.
                float screenSpacing = TelescopeControlScreenKt.screenSpacing;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                float screenSpacing = TelescopeControlScreenKt.screenSpacing;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 6: {
                float screenSpacing = TelescopeControlScreenKt.screenSpacing;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(null);
                return unit;
            case 10:
                state.setValue(null);
                return unit;
            case 11:
                float f = TooltipKt.a;
                // Kind 11 is the only branch that returns a value: the state's current contents
                // cast to LayoutCoordinates. The cast throws ClassCastException if the state holds
                // any other type, and the branch returns null if the state is empty.
                return (LayoutCoordinates) state.getValue();
            case 12: {
                // Kinds 12 to 15 and kind 20 write FALSE, while kinds 16 to 19 and kind 21 write
                // TRUE.
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 13: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 14: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 16: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 17: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 19: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 20: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 21: {
                int screenConstant = TwilightScreenKt.screenConstant;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                // Toggle: reads the current Boolean and writes its negation, so TRUE becomes
                // FALSE. The read unboxes the value, so a null left by kind 9 or 10 throws
                // NullPointerException and a non-Boolean throws ClassCastException.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 24:
                // Kinds 24 to 28 and the default branch all make this same call with true, so any
                // unmatched kind, negative ones included, ends here.
                VariableStarCardKt.setStateValue(state, true);
                return unit;
            case 25:
                VariableStarCardKt.setStateValue(state, true);
                return unit;
            case 26:
                VariableStarCardKt.setStateValue(state, true);
                return unit;
            case 27:
                VariableStarCardKt.setStateValue(state, true);
                return unit;
            case 28:
                VariableStarCardKt.setStateValue(state, true);
                return unit;
            default:
                VariableStarCardKt.setStateValue(state, true);
                return unit;
        }
    }
}
