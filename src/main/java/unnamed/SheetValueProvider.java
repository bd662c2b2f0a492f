/*
 * Function0 that reads a captured SheetState on each call. Kind 0 returns the value reached
 * through sheetState.e.h, cast to SheetValue. Every other kind returns the field d as it is.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;

public final class SheetValueProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SheetState sheetState;

    public /* synthetic */ SheetValueProvider(SheetState sheetState, int i) {
        this.kind = i;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SheetState sheetState = this.sheetState;
        switch (i) {
            case 0:
                return (SheetValue) sheetState.e.h.getValue();
            default:
                return sheetState.d;
        }
    }
}
