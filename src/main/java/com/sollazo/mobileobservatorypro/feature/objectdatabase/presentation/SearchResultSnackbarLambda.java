/*
 * Receives a number and a name, and hands a new block to BuildersKt.d together with the stored
 * scope. The block is built from those two inputs plus the stored snackbar state, two stored names
 * and a callback. The kind fixed at construction chooses which of two block classes is built, and
 * each call makes a new block.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SearchResultSnackbarLambda implements Function2 {
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarState;
    public final String name1;
    public final String name2;
    public final Function2 callback;
    public final int kind;

    public SearchResultSnackbarLambda(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, String str, String str2, Function2 function2, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.snackbarState = snackbarHostState;
        this.name1 = str;
        this.name2 = str2;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        // The first argument must be a non-null Long, because unboxing null throws
        // NullPointerException. The second argument is cast to String.
        long longValue = ((Long) obj).longValue();
        String name = (String) obj2;
        switch (i) {
            case 0:
                // The incoming name sits between name1 and name2 in the block's arguments,
                // followed by the callback, the number and a trailing null. The other arguments to
                // d are two nulls and 3.
                BuildersKt.d(coroutineScope, null, null, new ObjectDatabaseScreenKt$DatabaseObjectSearchResults$5$3$1$1(this.snackbarState, this.name1, name, this.name2, this.callback, longValue, null), 3);
                return unit;
            // Any kind other than 0 builds the second block class with the same arguments in the
            // same order.
            default:
                BuildersKt.d(coroutineScope, null, null, new ObjectDatabaseScreenKt$DatabaseObjectSearchResults$6$3$1$1(this.snackbarState, this.name1, name, this.name2, this.callback, longValue, null), 3);
                return unit;
        }
    }
}
