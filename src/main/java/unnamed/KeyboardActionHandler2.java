/*
 * Holds a FocusManager and, when invoked with any argument, which it ignores, makes one focus call
 * on it chosen by kind, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardActionHandler2 implements Function1 {
    public final int kind;
    public final FocusManager focusManager;

    public KeyboardActionHandler2(FocusManager focusManager, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FocusManager focusManager = this.focusManager;
        switch (i) {
            case 0:
                focusManager.f(FocusDirection.h);
                return unit;
            // Every kind other than 0 calls z with false instead of the directional call.
            default:
                focusManager.z(false);
                return unit;
        }
    }
}
