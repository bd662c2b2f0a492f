/*
 * Receives a string and hands a new block to BuildersKt.d together with the stored scope. The
 * block is built from the stored snackbar state, the stored message and that string. The kind
 * fixed at construction chooses which of two block classes is built, and a new block is made on
 * every call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SearchSnackbarLambda implements Function1 {
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarState;
    public final String message;
    public final int kind;

    public SearchSnackbarLambda(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, String str, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.snackbarState = snackbarHostState;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.message;
        SnackbarHostState snackbarHostState = this.snackbarState;
        CoroutineScope coroutineScope = this.scope;
        // The single argument is cast to String. A non-String argument throws ClassCastException
        // before any block is built.
        String h = (String) obj;
        switch (i) {
            case 0:
                // The block receives the stored message first and the incoming string second, then
                // a trailing null. d also gets two nulls and 3.
                BuildersKt.d(coroutineScope, null, null, new ObjectDatabaseScreenKt$DatabaseObjectSearchResults$5$2$1$1(snackbarHostState, str, h, null), 3);
                return unit;
            // Any kind other than 0 builds the second block class from the same three values.
            default:
                BuildersKt.d(coroutineScope, null, null, new ObjectDatabaseScreenKt$DatabaseObjectSearchResults$6$2$1$1(snackbarHostState, str, h, null), 3);
                return unit;
        }
    }
}
