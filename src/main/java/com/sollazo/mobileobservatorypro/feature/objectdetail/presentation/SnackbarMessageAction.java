/*
 * Works like the two-argument callback action but takes a single argument. The variant chosen at
 * construction picks one of four coroutine bodies. Each invocation casts its argument to String
 * and starts that body in the captured scope with the snackbar host state, the message and that
 * string.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarMessageAction implements Function1 {
    /**
     * 0, 1 and 2 pick their own body; every other value uses the default case.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final String message;

    public SnackbarMessageAction(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, String str, int i2) {
        this.variant = i2;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every case returns Unit directly after the BuildersKt.d call.
        switch (this.variant) {
            case 0:
                String type = (String) obj;
                // A null argument throws NullPointerException here and a non-String one throws
                // ClassCastException on the cast above, so no coroutine starts for either.
                type.getClass();
                BuildersKt.d(this.scope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$16$1$1(this.snackbarHostState, this.message, type, null), 3);
                return unit;
            case 1:
                String type2 = (String) obj;
                type2.getClass();
                BuildersKt.d(this.scope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$20$1$1(this.snackbarHostState, this.message, type2, null), 3);
                return unit;
            case 2:
                String type3 = (String) obj;
                type3.getClass();
                BuildersKt.d(this.scope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$24$2$1$1(this.snackbarHostState, this.message, type3, null), 3);
                return unit;
            default:
                String type4 = (String) obj;
                type4.getClass();
                BuildersKt.d(this.scope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$25$2$1$1(this.snackbarHostState, this.message, type4, null), 3);
                return unit;
        }
    }
}
