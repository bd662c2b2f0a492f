/*
 * Zero-argument callback whose caseIndex, set by the constructor used, chooses one of four actions
 * built on shared slots first, second, third and flag. The actions are: set a dropdown anchor type
 * and toggle expansion, copy a flag and a pending action into state, pick between two text styles
 * by progress, or reset a flag and run two actions. The slots hold different types per case. The
 * three-state constructor also fills them in a different order than its parameters.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuAnchorType;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.TimeControlButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleActionLambda implements Function0 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Means expanded in case 0, the value to store in case 1, the style switch in case 2 and
     * disabled in case 3.
     */
    public final boolean flag;

    public ToggleActionLambda(MutableState anchorState, String anchorType, Function1 onExpandedChange, boolean expanded) {
        caseIndex = 0;
        this.first = anchorState;
        this.second = anchorType;
        this.third = onExpandedChange;
        this.flag = expanded;
    }

    /**
     * Takes caseIndex from the caller. Case 1 expects MutableState, State and MutableState in
     * first, second and state; case 2 expects two TextStyles and a float State.
     */
    public ToggleActionLambda(boolean flag, Object first, Object second, State state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = state;
    }

    /**
     * Sets caseIndex 3. The state goes to first and the two actions go to second and third, unlike
     * the parameter order.
     */
    public ToggleActionLambda(boolean disabled, Function0 firstAction, Function0 secondAction, MutableState state) {
        caseIndex = 3;
        this.flag = disabled;
        this.second = firstAction;
        this.third = secondAction;
        this.first = state;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        boolean flag = this.flag;
        switch (caseIndex) {
            case 0:
                {
                    MutableState anchorState = (MutableState) first;
                    String anchorType = (String) second;
                    Function1 onExpandedChange = (Function1) third;
                    anchorState.setValue(new ExposedDropdownMenuAnchorType(anchorType));
                    // Passes the negation of the captured expanded value, so true requests
                    // collapse and false requests expand.
                    onExpandedChange.invoke(!flag);
                    return unit;
                }
            case 1:
                {
                    MutableState flagState = (MutableState) first;
                    State actionState = (State) second;
                    MutableState pendingAction = (MutableState) third;
                    flagState.setValue(flag);
                    // Stores whatever action actionState holds at the moment of the call, not when
                    // the callback was built.
                    pendingAction.setValue((Function0) actionState.getValue());
                    return unit;
                }
            case 2:
                {
                    TextStyle style = (TextStyle) first;
                    TextStyle otherStyle = (TextStyle) second;
                    State progress = (State) third;
                    // Returns style only when flag is set and progress is below 0.5. Progress 0.3
                    // gives style, 0.7 gives otherStyle, and with flag unset the result is always
                    // otherStyle.
                    if (flag) {
                        if (((Number) progress.getValue()).floatValue() < 0.5F) {
                            return style;
                        }
                    }
                    style = otherStyle;
                    return style;
                }
            default:
                {
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    MutableState state = (MutableState) first;
                    // When disabled is true nothing runs. Otherwise the flag is reset first, then
                    // firstAction and secondAction run, in that order.
                    if (!flag) {
                        TimeControlButtonsKt.resetFlag(state);
                        firstAction.invoke();
                        secondAction.invoke();
                    }
                    return unit;
                }
        }
    }
}
