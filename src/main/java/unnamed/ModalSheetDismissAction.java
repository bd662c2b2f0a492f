/*
 * One-argument callback that, whatever throwable it is given, checks a captured SheetState and may
 * call a captured dismiss function.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModalSheetDismissAction implements Function1 {
    public final int kind;
    public final Function0 onDismiss;
    public final SheetState sheetState;

    public ModalSheetDismissAction(SheetState sheetState, Function0 function0, int i) {
        this.kind = i;
        this.sheetState = sheetState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Function0 onDismiss = this.onDismiss;
        SheetState sheetState = this.sheetState;
        int i = this.kind;
        // The argument must be null or a Throwable, or the cast throws ClassCastException; after
        // the cast it is never read.
        Throwable error = (Throwable) it;
        Unit unit = Unit.INSTANCE;
        // Both kinds run the same check, so kind does not change behavior.
        switch (i) {
            case 0:
                // onDismiss runs only when sheetState.isVisible() returns false. Otherwise the call just
                // returns Unit.
                if (!sheetState.isVisible()) {
                    onDismiss.invoke();
                }
                return unit;
            default:
                if (!sheetState.isVisible()) {
                    onDismiss.invoke();
                }
                return unit;
        }
    }
}
