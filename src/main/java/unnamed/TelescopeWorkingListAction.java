/*
 * Applies a list of telescope targets to the view model's session manager, then clears the pending
 * MutableState. Selector 0 replaces the working list outright, and any other selector appends to
 * it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager;
import com.sollazo.feature.telescope.domain.session.WorkingList;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

// Sets or extends the telescope working list with the given targets, then clears the pending state.
public final class TelescopeWorkingListAction implements Function0 {
    public final int selector;
    public final TelescopeControlViewModel viewModel;
    public final List targets;
    public final MutableState pendingState;
    public TelescopeWorkingListAction(TelescopeControlViewModel viewModel, List targets, MutableState pendingState, int selector) { this.selector = selector; this.viewModel = viewModel; this.targets = targets; this.pendingState = pendingState; }
    @Override
    public final Object invoke() {
        switch (selector) {
            // Replaces regardless of size, so an empty targets list still goes to setWorkingList.
            case 0: { viewModel.sessionManager.setWorkingList(null, targets); pendingState.setValue(null); return Unit.INSTANCE; }
            default: {
                TelescopeSessionManager telescopeSessionManager = viewModel.sessionManager;
                // An empty list skips both the store and onWorkingListUpdated, but the pending
                // state is still cleared below.
                if (!targets.isEmpty()) {
                    MutableStateFlow stateFlow = telescopeSessionManager.workingListFlow;
                    Object current;
                    WorkingList workingList;
                    // Retry until the updated list is stored atomically.
                    do {
                        current = stateFlow.getValue();
                        WorkingList currentList = (WorkingList) current;
                        // With no current list, a new one holds just targets; otherwise targets
                        // are appended after the existing ones with no duplicate check, so [A, B]
                        // plus [B, C] becomes [A, B, B, C].
                        workingList = (currentList == null) ? new WorkingList(null, targets, 0) : WorkingList.copy(currentList, CollectionsKt.plus(currentList.getTargets(), targets), 0, 5);
                    } while (!stateFlow.compareAndSet(current, workingList));
                    // Runs only once compareAndSet has succeeded, so it always follows a completed
                    // store.
                    telescopeSessionManager.onWorkingListUpdated();
                }
                pendingState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
