/*
 * Turns a two-argument callback into a coroutine launch. Each call unpacks a Long and a String,
 * then starts a block in the given scope. The block receives the snackbar host state, the source
 * and target names, the text, the value and the onResult callback.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TonightsBestSnackbarLauncher implements Function2 {
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final String sourceName;
    public final Function2 onResult;
    public final String targetName;

    public TonightsBestSnackbarLauncher(CoroutineScope scope, SnackbarHostState snackbarHostState, String sourceName, String targetName, Function2 onResult) {
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.sourceName = sourceName;
        this.targetName = targetName;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        long value = (Long) p1;
        String text = (String) p2;
        // getClass() throws a NullPointerException here when the text is null, before any
        // coroutine is launched.
        text.getClass();
        TonightsBestScreenKt$TonightsBestScreen$31$3$1$1 block = new TonightsBestScreenKt$TonightsBestScreen$31$3$1$1(this.snackbarHostState, this.sourceName, text, this.targetName, this.onResult, value, null);
        // The launch returns at once. The caller gets Unit while the block runs later in the
        // scope.
        BuildersKt.d(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
