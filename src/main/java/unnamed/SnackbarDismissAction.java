/*
 * Wraps a SnackbarData call in a zero-argument action, with variant picking both the call and the
 * return value. Variants 0 and 2 and every variant outside 0 to 3 call dismiss(), while 1 and 3
 * call b().
 */
package unnamed;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarDismissAction implements Function0 {
    public final int variant;
    public final SnackbarData snackbarData;

    public SnackbarDismissAction(SnackbarData snackbarData, int variant) {
        this.variant = variant;
        this.snackbarData = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        SnackbarData snackbarData = this.snackbarData;
        switch (variant) {
            case 0:
                snackbarData.dismiss();
                return Unit.INSTANCE;
            case 1:
                snackbarData.b();
                return Unit.INSTANCE;
            case 2:
                snackbarData.dismiss();
                // Only this variant returns Boolean.TRUE instead of Unit.
                return Boolean.TRUE;
            case 3:
                snackbarData.b();
                return Unit.INSTANCE;
            default:
                snackbarData.dismiss();
                return Unit.INSTANCE;
        }
    }
}
