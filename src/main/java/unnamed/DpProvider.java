/*
 * Produces a boxed Float from the captured Density, with the input chosen by a kind code. Kinds 0
 * and 1 pass fixed numbers to ComposeJvmBridge.toPx. Kinds 2 and 3 pass BottomSheetDefaults
 * constants to the density's S1 method, and any other kind passes a SwipeToDismissBoxKt constant
 * to S1.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class DpProvider implements Function0 {
    public final int kind;
    public final Density density;

    public DpProvider(Density density, int kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch assigns px exactly once before the shared boxing step at the end.
        float px;
        switch (this.kind) {
            case 0: {
                Dp.Companion companion = Dp.Companion;
                // 125 here and 400 in kind 1 are literal inputs; changing them changes the result
                // for every caller using that kind.
                px = ComposeJvmBridge.toPx(this.density, 125.0f);
                break;
            }
            case 1: {
                Dp.Companion companion = Dp.Companion;
                px = ComposeJvmBridge.toPx(this.density, 400.0f);
                break;
            }
            case 2: {
                SheetState.Companion companion = SheetState.Companion;
                px = this.density.S1(BottomSheetDefaults.e);
                break;
            }
            case 3: {
                SheetState.Companion companion = SheetState.Companion;
                px = this.density.S1(BottomSheetDefaults.f);
                break;
            }
            default: {
                SwipeToDismissBoxState.Companion companion = SwipeToDismissBoxState.Companion;
                px = this.density.S1(SwipeToDismissBoxKt.a);
                break;
            }
        }
        return Float.valueOf(px);
    }
}
