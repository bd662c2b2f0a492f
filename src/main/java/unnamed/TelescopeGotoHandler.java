/*
 * Handles a goto selection as a one-argument callback. Selector 0 accepts a single GotoTarget, and
 * any other selector accepts a List of targets. Both branches first set showDialog to false. Then,
 * if the view model already has targets, they store the selection in selectedTargets; otherwise
 * they install it as the session manager's working list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager;
import com.sollazo.feature.telescope.domain.session.WorkingList;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TelescopeGotoHandler implements Function1 {
    /**
     * 0 expects a single GotoTarget; any other value expects a List.
     */
    public final int i;
    public final TelescopeControlViewModel viewModel;
    public final MutableState showDialog;
    public final MutableState selectedTargets;

    public TelescopeGotoHandler(TelescopeControlViewModel viewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.i = i;
        this.viewModel = viewModel;
        this.showDialog = mutableState;
        this.selectedTargets = mutableState2;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.selectedTargets;
        MutableState mutableState2 = this.showDialog;
        TelescopeControlViewModel telescopeControlViewModel = this.viewModel;
        switch (this.i) {
            case 0:
                GotoTarget it = (GotoTarget) p0;
                // getClass throws NullPointerException for a null target before showDialog or any
                // other state changes.
                it.getClass();
                mutableState2.setValue(Boolean.FALSE);
                if (telescopeControlViewModel.hasTargets()) {
                    mutableState.setValue(CollectionsKt.listOf(it));
                } else {
                    TelescopeSessionManager sessionManager = telescopeControlViewModel.sessionManager;
                    // The single target is wrapped in a one-element list and written straight into
                    // workingListState, and onWorkingListChanged is called right after it. The
                    // list branch uses setWorkingList instead.
                    sessionManager.workingListState.setValue(new WorkingList(null, CollectionsKt.listOf(it), 0));
                    sessionManager.onWorkingListChanged();
                }
                return unit;
            default:
                List it2 = (List) p0;
                // A null list throws NullPointerException here, before showDialog is reset.
                it2.getClass();
                mutableState2.setValue(Boolean.FALSE);
                if (telescopeControlViewModel.hasTargets()) {
                    mutableState.setValue(it2);
                } else {
                    telescopeControlViewModel.sessionManager.setWorkingList(null, it2);
                }
                return unit;
        }
    }
}
