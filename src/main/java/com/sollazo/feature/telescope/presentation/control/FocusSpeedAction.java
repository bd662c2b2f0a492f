/*
 * Turns a tap on a focus speed control into a speed change. invoke picks slow or fast from mode
 * and writes the matching Boolean into focusState. It then hands a new setFocusSpeedSlow or
 * setFocusSpeedFast coroutine object to BuildersKt.d, together with the view model's
 * viewModelScope. The UI state is written first, on the calling thread, so it changes before the
 * view model work is handed off.
 */
package com.sollazo.feature.telescope.presentation.control;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Switches the focuser speed: modes 0 and 2 select slow, modes 1 and others select fast.
 * The given state records whether fast speed is active.
 */
public final class FocusSpeedAction implements Function0 {
    public final TelescopeControlViewModel viewModel;
    public final MutableState focusState;
    public final int mode;

    public FocusSpeedAction(TelescopeControlViewModel viewModel, MutableState focusState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState focusState = this.focusState;
        TelescopeControlViewModel viewModel = this.viewModel;
        // Cases 0 and 2 are identical, as are case 1 and default, so a new mode only has to join
        // one of the two groups; for example, mode 3 ends up fast.
        switch (mode) {
            case 0: {
                float screenConstant = TelescopeControlScreenKt.screenConstant;
                focusState.setValue(Boolean.FALSE);
                // Calling getClass on viewModel throws NullPointerException when it is null,
                // before any scope is looked up.
                viewModel.getClass();
                // viewModelScope is cancelled when the view model is cleared, so a pending speed
                // change is tied to the view model's lifetime rather than to the composable that
                // invoked this action.
                BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new TelescopeControlViewModel$setFocusSpeedSlow$1(viewModel, null), 3);
                return unit;
            }
            case 1: {
                float screenConstant = TelescopeControlScreenKt.screenConstant;
                focusState.setValue(Boolean.TRUE);
                viewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new TelescopeControlViewModel$setFocusSpeedFast$1(viewModel, null), 3);
                return unit;
            }
            case 2: {
                float screenConstant = TelescopeControlScreenKt.screenConstant;
                focusState.setValue(Boolean.FALSE);
                viewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new TelescopeControlViewModel$setFocusSpeedSlow$1(viewModel, null), 3);
                return unit;
            }
            default: {
                float screenConstant = TelescopeControlScreenKt.screenConstant;
                focusState.setValue(Boolean.TRUE);
                viewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new TelescopeControlViewModel$setFocusSpeedFast$1(viewModel, null), 3);
                return unit;
            }
        }
    }
}
