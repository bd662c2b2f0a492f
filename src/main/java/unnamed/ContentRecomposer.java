/*
 * Re-invokes one of two composables with the stored content lambda and the stored flags, choosing
 * the target by kind.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.augmented.presentation.components.CameraPermissionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: calls a composable that takes a Function1 again with updated changed flags.
 */
public final class ContentRecomposer implements Function2 {
    public final int kind;
    public final Function1 content;
    public final int changedFlags;

    public ContentRecomposer(int changedFlags, int kind, Function1 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int changedBits = ((Integer) changed).intValue();
        // kind 0 reaches CheckCameraPermission. Kind 1, and every other value including negatives,
        // reaches ReportDrawnAfter.
        switch (this.kind) {
            case 0: {
                // The forwarded flags always come from the field with bit 1 set. The changed
                // argument only has to unbox as an Integer.
                CameraPermissionDialogKt.CheckCameraPermission(this.content, comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1:
                ReportDrawnKt.ReportDrawnAfter(this.content, comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ReportDrawnKt.ReportDrawnAfter(this.content, comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
