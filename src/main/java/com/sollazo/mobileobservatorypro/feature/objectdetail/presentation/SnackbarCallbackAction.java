/*
 * Packs four similar callbacks into one class, selected by the variant passed at construction.
 * When invoked with a Long and a String, each case unboxes both arguments and starts a coroutine
 * body in the captured scope. That body receives the snackbar host state, message, the String
 * argument, actionLabel, callback and the long value. The four cases differ only in which body
 * they start.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarCallbackAction implements Function2 {
    /**
     * Values 0, 1 and 2 select their own body; any other value, negative or above 2, falls to the
     * default case.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final String message;
    public final String actionLabel;
    /**
     * Passed unchanged to the started body; this class never calls it itself.
     */
    public final Function2 callback;

    public SnackbarCallbackAction(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, String str, String str2, Function2 function2, int i2) {
        this.variant = i2;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.message = str;
        this.actionLabel = str2;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = this.scope;
        String str = this.actionLabel;
        Function2 function2 = this.callback;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        String str2 = this.message;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException for arguments of other types, and unboxing or
                // getClass throw NullPointerException for null ones, before anything starts.
                long longValue = ((Long) obj).longValue();
                String type = (String) obj2;
                type.getClass();
                BuildersKt.d(coroutineScope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$17$1$1(snackbarHostState, str2, type, str, function2, longValue, null), 3);
                // Each case returns Unit right after the BuildersKt.d call.
                return unit;
            case 1:
                long longValue2 = ((Long) obj).longValue();
                String type2 = (String) obj2;
                type2.getClass();
                BuildersKt.d(coroutineScope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$21$1$1(snackbarHostState, str2, type2, str, function2, longValue2, null), 3);
                return unit;
            case 2:
                long longValue3 = ((Long) obj).longValue();
                String type3 = (String) obj2;
                type3.getClass();
                BuildersKt.d(coroutineScope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$24$3$1$1(snackbarHostState, str2, type3, str, function2, longValue3, null), 3);
                return unit;
            default:
                long longValue4 = ((Long) obj).longValue();
                String type4 = (String) obj2;
                type4.getClass();
                BuildersKt.d(coroutineScope, null, null, new ObjectDetailScreenKt$ObjectDetailScreen$13$25$3$1$1(snackbarHostState, str2, type4, str, function2, longValue4, null), 3);
                return unit;
        }
    }
}
