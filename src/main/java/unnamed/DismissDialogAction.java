/*
 * Closes a dialog: invoke sets the captured MutableState to false and then calls clearSelection2
 * on the view model.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final TonightsBestViewModel viewModel;
    public final MutableState showDialog;
    public final int kind;

    public DismissDialogAction(TonightsBestViewModel viewModel, MutableState showDialog, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same two steps in the same order, so the dialog flag is cleared
        // before the selection is.
        switch (this.kind) {
            case 0: {
                this.showDialog.setValue(Boolean.FALSE);
                this.viewModel.clearSelection2();
                return Unit.a;
            }
            default: {
                this.showDialog.setValue(Boolean.FALSE);
                this.viewModel.clearSelection2();
                return Unit.a;
            }
        }
    }
}
