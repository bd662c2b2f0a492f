/*
 * Bundles three telescope-control actions behind one zero-argument function, picked by an int
 * kind; every branch sets the shared MutableState to false and resets part of the view model. Kind
 * 0 clears the session, kind 1 clears slew state and stops the connection service, and any other
 * kind sets feedback back to Idle.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager;
import com.sollazo.feature.telescope.presentation.control.FeedbackState;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TelescopeControlCallback implements Function0<Object> {
    public final int kind;
    public final TelescopeControlViewModel viewModel;
    public final MutableState dialogVisible;

    public TelescopeControlCallback(TelescopeControlViewModel telescopeControlViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = telescopeControlViewModel;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.dialogVisible;
        TelescopeControlViewModel telescopeControlViewModel = this.viewModel;
        switch (i) {
            case 0: {
                TelescopeSessionManager sessionManager = telescopeControlViewModel.sessionManager;
                // Session state is set to null before reset() runs, and the MutableState turns
                // false only after both.
                sessionManager.sessionState.setValue(null);
                sessionManager.reset();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 1:
                // Here the MutableState goes false first, then slew state is cleared and the
                // connection service stopped.
                mutableState.setValue(Boolean.FALSE);
                telescopeControlViewModel.clearSlewState();
                telescopeControlViewModel.connectionService.stop();
                return unit;
            default: {
                float f = TelescopeControlScreenKt.defaultDp;
                mutableState.setValue(Boolean.FALSE);
                telescopeControlViewModel.feedbackState.setValue(FeedbackState.Idle.INSTANCE);
                return unit;
            }
        }
    }
}
