/*
 * Runs one or two captured Kotlin callbacks depending on a captured boolean and on a kind chosen
 * at construction, then returns Unit. Kind 0 chooses between onTrue and onFalse. Any other kind
 * runs onTrue and then onFalse when the condition holds, and does nothing when it is false.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final boolean condition;
    public final Function0 onFalse;
    public final Function0 onTrue;

    public ConditionalAction(boolean condition, Function0 onTrue, Function0 onFalse, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.a;
        Function0 onFalse = this.onFalse;
        Function0 onTrue = this.onTrue;
        boolean condition = this.condition;
        switch (this.kind) {
            case 0:
                if (condition) {
                    onTrue.invoke();
                    break;
                } else {
                    onFalse.invoke();
                    break;
                }
            default:
                int initFlag = SkyViewSettingsMenuKt.initFlag;
                // The two calls run one after the other with no guard, so a throw from onTrue
                // means onFalse never runs.
                if (condition) {
                    onTrue.invoke();
                    onFalse.invoke();
                    break;
                }
                break;
        }
        return unit;
    }
}
