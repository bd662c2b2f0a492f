/*
 * Provides three click handlers for the object detail screen, tied to one view model and one
 * MutableState. Variant 0 clears the state and submits the view model's current text. Variant 1
 * confirms the dialog, and any other variant cancels it; both of those then set the state to
 * false. Every path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ObjectDetailAction implements Function0 {
    public final int variant;
    public final ObjectDetailViewModel viewModel;
    public final MutableState state;

    public ObjectDetailAction(ObjectDetailViewModel objectDetailViewModel, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = objectDetailViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        MutableState mutableState = this.state;
        ObjectDetailViewModel objectDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The state is cleared to null before the text is read, so it is reset even when
                // nothing is submitted.
                mutableState.setValue(null);
                String str = ((ObjectDetailUiState) objectDetailViewModel.uiState.getValue()).text;
                // Empty or whitespace-only text is never submitted; for example, "  " leaves the
                // view model untouched.
                if (!StringsKt.isBlank(str)) {
                    objectDetailViewModel.submitText(str);
                }
                break;
            case 1:
                objectDetailViewModel.confirmDialog();
                // The state is set only after confirmDialog returns, so if that call throws, the
                // state keeps its old value.
                mutableState.setValue(false);
                break;
            default:
                objectDetailViewModel.cancelDialog();
                mutableState.setValue(false);
                break;
        }
        return unit;
    }
}
