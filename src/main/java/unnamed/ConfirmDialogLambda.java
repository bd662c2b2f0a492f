/*
 * Re-invokes one of two confirmation-dialog composables with a captured text and confirm and
 * dismiss callbacks. A kind of 0 calls the alignment confirmation dialog and any other value calls
 * the delete-preset dialog. Both receive the current composer and the stored change mask with bit
 * 0 set, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.events.presentation.components.DeletePresetConfirmDialogKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 onConfirm;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ int changed;

    /**
     * Kind is the last constructor argument, after the mask; swapping the two ints would not fail
     * to compile but would pick the wrong dialog.
     */
    public ConfirmDialogLambda(String text, Function0 onConfirm, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The text, the callbacks and the forced mask are passed the same way in both branches;
        // only the target dialog differs.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Function0 onConfirm = this.onConfirm;
                Function0 onDismiss = this.onDismiss;
                // With changed = 2, the dialog receives updateChangedFlags(3).
                AlignmentScreenKt.AlignmentConfirmDialog(this.text, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Any kind except 0 shows the delete-preset dialog.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String text = this.text;
                Function0 onConfirm = this.onConfirm;
                Function0 onDismiss = this.onDismiss;
                DeletePresetConfirmDialogKt.DeletePresetConfirmDialog(text, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
