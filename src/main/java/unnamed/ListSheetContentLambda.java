/*
 * Re-invokes one of two dialog composables with the text, dismiss callback, confirm callback and
 * changed flags captured at construction. The constructor used fixes the target. The (String,
 * Function0, Function1, int) form sets switchId 0 and targets
 * ObservingListDetailScreenKt.showEditNotesDialog. The (String, Function1, Function0, int) form
 * sets 1 and targets WorkingListBottomSheetKt.saveWorkingListDialogUpdate.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSheetContentLambda implements Function2 {

    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final String text;
    public final int switchId;
    public final int changed;

    public ListSheetContentLambda(final String text, final Function0 onDismiss, final Function1 onConfirm, final int changed) {
        this.switchId = 0;
        this.text = text;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    /**
     * The callbacks arrive in the opposite order to the first constructor but are stored in the
     * same fields, so both targets receive onDismiss before onConfirm.
     */
    public ListSheetContentLambda(final String text, final Function1 onConfirm, final Function0 onDismiss, final int changed) {
        this.switchId = 1;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.switchId) {
            case 0: {
                final Composer composer = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // The stored flags get their lowest bit set and go through updateChangedFlags. The
                // incoming Integer is only unboxed, so a null or non-Integer argument throws.
                ObservingListDetailScreenKt.showEditNotesDialog(this.text, this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                WorkingListBottomSheetKt.saveWorkingListDialogUpdate(this.text, this.onDismiss, this.onConfirm, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
