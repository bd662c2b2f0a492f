/*
 * Closes the object list's search bar and leaves selection mode on the captured view model. Both
 * variants run the same two steps in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectListDismissAction implements Function0 {
    public final MutableState<Boolean> $showSearchBar$delegate;
    public final ObjectListViewModel $viewModel;
    public final int variant;

    public ObjectListDismissAction(ObjectListViewModel objectListViewModel, MutableState<Boolean> mutableState, int i) {
        this.variant = i;
        this.$viewModel = objectListViewModel;
        this.$showSearchBar$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                MutableState<Boolean> mutableState = this.$showSearchBar$delegate;
                List observableTypes = ObjectListScreenKt.observableTypes;
                // Writing false to the MutableState hides the search bar for its readers; this
                // happens before the view model call in both branches.
                mutableState.setValue(Boolean.FALSE);
                // Selection mode is exited on every invocation, whether or not the bar was
                // showing.
                this.$viewModel.exitSelectionMode();
                return unit;
            default:
                MutableState<Boolean> mutableState2 = this.$showSearchBar$delegate;
                List observableTypes2 = ObjectListScreenKt.observableTypes;
                mutableState2.setValue(Boolean.FALSE);
                this.$viewModel.exitSelectionMode();
                return unit;
        }
    }
}
