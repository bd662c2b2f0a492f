/*
 * Holds the captured arguments for one of two column-scoped composable calls: a dashboard toolbar
 * menu or an object detail column. Each constructor fixes kind and fills the shared fields with
 * differently typed values, so a field's name does not describe what it holds. invoke casts every
 * field back to the type its branch expects, then adds the receiver scope, composer and changed
 * bitmask from the call.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.feature.menu.presentation.components.TimePositionState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda11 implements Function3 {
    public final int kind;
    /**
     * Holds a TimePositionState for kind 0 but a MutableState for kind 1. The cast in invoke must
     * match the constructor that was used.
     */
    public final Object timePosition;
    public final MutableState mutableState;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function fourth;
    public final Function function;
    /**
     * A Function0 for kind 0 and a MutableState for kind 1.
     */
    public final Object fifth;

    public ScreenContentLambda11(Function0 function, TimePositionState timePositionState, MutableState mutableState, boolean flag, Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth) {
        // Pairs with the toolbar branch. Every callback stored by this constructor is a Function0.
        this.kind = 0;
        this.function = function;
        this.timePosition = timePositionState;
        this.mutableState = mutableState;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ScreenContentLambda11(Function4 function, String firstText, State state, String secondText, boolean flag, Function2 callback, MutableState mutableState, MutableState fifthState, MutableState timePositionState) {
        int i = 1;
        // Routes invoke to objectDetailColumn. Several fields here hold strings or states instead
        // of callbacks.
        this.kind = i;
        this.function = function;
        this.first = firstText;
        this.second = state;
        this.third = secondText;
        this.flag = flag;
        // fourth is typed Function, so it can hold this Function2 here and a Function0 in the
        // kind-0 constructor.
        this.fourth = callback;
        this.mutableState = mutableState;
        this.fifth = fifthState;
        this.timePosition = timePositionState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.kind;
        Object timePosition = this.timePosition;
        Object fifth = this.fifth;
        Function fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Function function = this.function;
        switch (i) {
            case 0:
                // The casts restore the types stored by the kind-0 constructor. The changed
                // argument must unbox as an Integer.
                return DashboardToolbarKt.toolbarMenu((Function0) function, (TimePositionState) timePosition, this.mutableState, this.flag, (Function0) first, (Function0) second, (Function0) third, (Function0) fourth, (Function0) fifth, (ColumnScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Only kind 1 instances reach this branch, because the constructors set kind to 0 or
            // 1.
            default:
                return ObjectDetailScreenKt.objectDetailColumn((Function4) function, (String) first, (State) second, (String) third, this.flag, (Function2) fourth, this.mutableState, (MutableState) fifth, (MutableState) timePosition, (ColumnScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
