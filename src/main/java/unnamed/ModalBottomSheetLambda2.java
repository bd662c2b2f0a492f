/*
 * Re-issues a call to ModalBottomSheetKt.a with four captured values, as a function of a composer
 * and an int, which is the form Compose uses to run a composable again on recomposition.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetLambda2 implements Function2 {
    public final long containerColor;
    public final Function0 onDismiss;
    public final boolean scrimEnabled;
    public final boolean draggable;
    /**
     * Stored once at construction and reused on every invoke.
     */
    public final int changedFlags;

    public ModalBottomSheetLambda2(long containerColor, Function0 onDismiss, boolean scrimEnabled, boolean draggable, int changedFlags) {
        this.containerColor = containerColor;
        this.onDismiss = onDismiss;
        this.scrimEnabled = scrimEnabled;
        this.draggable = draggable;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // updateChangedFlags receives the stored flags with bit 0 forced on, in place of the int
        // argument.
        ModalBottomSheetKt.a(this.containerColor, this.onDismiss, this.scrimEnabled, this.draggable, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
