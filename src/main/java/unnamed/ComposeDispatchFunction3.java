/*
 * Adapts two composable calls to a three-argument Kotlin function. A constructor fixes kind, a
 * flag, a MutableState and a String. invoke then receives the receiver, composer and changed mask,
 * casts them, and forwards all of them to the composable that kind picks.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDispatchFunction3 implements Function3 {
    /**
     * The first constructor sets 0, which picks invokeEditableParameterValueLambda. The second
     * sets 1, which falls to the default branch and NowConfirmationBox. The two constructors
     * differ only in parameter order.
     */
    public final int kind;
    public final boolean flag;
    public final MutableState state;
    public final String text;

    public ComposeDispatchFunction3(boolean flag, MutableState state, String text) {
        this.kind = 0;
        this.flag = flag;
        this.state = state;
        this.text = text;
    }

    public ComposeDispatchFunction3(boolean flag, String text, MutableState state) {
        this.kind = 1;
        this.flag = flag;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // The third argument is cast to Integer and unboxed into the changed mask, so a
        // non-Integer throws ClassCastException and null throws NullPointerException.
        switch (this.kind) {
            case 0:
                return AstroCalculatorsScreenKt.invokeEditableParameterValueLambda(this.flag, this.state, this.text, (Function2) receiver, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TimeControlButtonsKt.NowConfirmationBox(this.flag, this.text, this.state, (BoxWithConstraintsScope) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
