/*
 * Converts the result of sending an observing list to a telescope into snackbar content and shows
 * it on the screen. The content is built straight away from the context, the result and the
 * verbosity flag; showing it, together with the completion callback, is a block given to
 * BuildersKt.d with the captured UI scope. Instances are created per send by
 * SendListToTelescopeAction.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TelescopeSendResultHandler implements Function1 {
    public final Context context;
    /**
     * Kept separate from any view model scope, so showing the snackbar is tied to the screen's
     * scope.
     */
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Function0 onDone;
    public final boolean verbose;

    public TelescopeSendResultHandler(Context context, boolean verbose, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, Function0 onDone) {
        this.context = context;
        this.verbose = verbose;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SendObservingListToTelescopeResult result = (SendObservingListToTelescopeResult) obj;
        // Built synchronously in invoke, before the scope is used, so the text depends only on the
        // context and flag captured at construction.
        TelescopeSendSnackbarContent snackbarContent = ObservingListTelescopeSnackbarKt.toSnackbarContent(this.context, result, this.verbose);
        // The snackbar host, the content and onDone all go into one block, so the snackbar and the
        // completion callback are handled in that same block.
        ObservingListDetailScreenKt$ObservingListDetailScreen$sendCurrentListToTelescope$1$1$1$1 action = new ObservingListDetailScreenKt$ObservingListDetailScreen$sendCurrentListToTelescope$1$1$1$1(this.snackbarHostState, snackbarContent, this.onDone, null);
        BuildersKt.d(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
