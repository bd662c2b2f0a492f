/*
 * One-argument callback that combines the text fixed at construction with the String it is invoked
 * with, and passes both, together with the snackbar host state, in a new
 * TonightsBestScreenKt$TonightsBestScreen$31$2$1$1 block to BuildersKt.d on the captured scope.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarMessageHandler implements Function1 {
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final String text;

    public SnackbarMessageHandler(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, String text) {
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument passes through the cast as null, while a non-String argument throws
        // ClassCastException before anything is started.
        BuildersKt.d(this.scope, null, null, new TonightsBestScreenKt$TonightsBestScreen$31$2$1$1(this.snackbarHostState, this.text, (String) obj, null), 3);
        return Unit.INSTANCE;
    }
}
