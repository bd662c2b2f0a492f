/*
 * Starts sending the open observing list to a telescope and arranges for the outcome to be shown
 * to the user. The send block runs with the view model's scope; it receives a
 * TelescopeSendResultHandler built from this action's context, verbosity flag, UI coroutine scope,
 * snackbar host and completion callback. The view model's scope drives the sending, while the
 * captured scope is the one the handler later uses to show the snackbar.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SendListToTelescopeAction implements Function0 {
    public final Context context;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    /**
     * Not called here; it is only forwarded to the result handler.
     */
    public final Function0 onDone;
    /**
     * Forwarded unchanged; it is the flag passed on to the snackbar content conversion.
     */
    public final boolean verbose;
    public final ObservingListDetailViewModel viewModel;

    public SendListToTelescopeAction(ObservingListDetailViewModel observingListDetailViewModel, Context context, boolean verbose, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, Function0 onDone) {
        this.viewModel = observingListDetailViewModel;
        this.context = context;
        this.verbose = verbose;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        boolean verbose = this.verbose;
        CoroutineScope coroutineScope = this.scope;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        Function0 onDone = this.onDone;
        // A fresh handler is built on each press, so two sends in a row each report through their
        // own handler.
        TelescopeSendResultHandler resultHandler = new TelescopeSendResultHandler(context, verbose, coroutineScope, snackbarHostState, onDone);
        // The view model receives the handler rather than the snackbar pieces themselves, so this
        // class holds all of the UI state the result needs.
        BuildersKt.d(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ObservingListDetailViewModel$sendCurrentListToTelescope$1(this.viewModel, resultHandler, null), 3);
        return Unit.INSTANCE;
    }
}
