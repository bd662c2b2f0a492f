/*
 * A no-argument callback that closes the delete dialog. It then passes a block built around the
 * snackbar host state, together with the captured scope, to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class HideDeleteDialogAction implements Function0 {
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final MutableState<Boolean> showDialogState;

    /**
     * Parameters arrive as scope, dialog state, snackbar host; the raw MutableState is stored as
     * MutableState<Boolean>, and this class writes only Boolean.FALSE into it.
     */
    public HideDeleteDialogAction(CoroutineScope coroutineScope, MutableState mutableState, SnackbarHostState snackbarHostState) {
        this.scope = coroutineScope;
        this.showDialogState = mutableState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog is hidden before the block is handed off, so it closes whatever happens to
        // that block afterwards.
        this.showDialogState.setValue(Boolean.FALSE);
        BuildersKt.d(this.scope, null, null, new ObservationLogsScreenKt$ObservationLogsScreen$3$1$4$1$1(this.snackbarHostState, null), 3);
        return Unit.INSTANCE;
    }
}
