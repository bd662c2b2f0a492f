/*
 * Forwards the observing-lists ui state, the editing flag and the view model, together with the
 * slot scope, Composer and changed value, to a column or a row body in ObservingListsScreenKt.
 * Which body runs depends only on which constructor built the instance.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel;

import kotlin.jvm.functions.Function3;

public final class ObservingListsSlotContent implements Function3 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    /**
     * Passed on as the State object itself rather than its current value, so any read of the value
     * happens inside the target body.
     */
    public final State uiState$delegate;
    public final MutableState localIsEditing;
    public final ObservingListsViewModel viewModel;

    /**
     * Parameter order alone selects the variant. State, editing flag, view model gives variant 1,
     * the row body, which needs a RowScope receiver.
     */
    public ObservingListsSlotContent(State state, MutableState mutableState, ObservingListsViewModel observingListsViewModel) {
        this.variant = 1;
        this.uiState$delegate = state;
        this.localIsEditing = mutableState;
        this.viewModel = observingListsViewModel;
    }

    /**
     * State, view model, editing flag gives variant 0, the column body, which needs a ColumnScope
     * receiver.
     */
    public ObservingListsSlotContent(State state, ObservingListsViewModel observingListsViewModel, MutableState mutableState) {
        this.variant = 0;
        this.uiState$delegate = state;
        this.viewModel = observingListsViewModel;
        this.localIsEditing = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return ObservingListsScreenKt.listsColumnContent(this.uiState$delegate, this.viewModel, this.localIsEditing, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // The target argument orders differ: the column body takes the view model before
                // the editing flag, and the row body takes it after.
                return ObservingListsScreenKt.listsRowContent(this.uiState$delegate, this.localIsEditing, this.viewModel, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
