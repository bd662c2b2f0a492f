/*
 * Wraps an exception handler as a Kotlin one-argument function. Each call tags Timber with the
 * screen name and passes the exception to Timber's c. It then gives the snackbar state and the
 * same exception to BuildersKt.d, inside a new object whose class depends on variant, and returns
 * Unit.
 */
package com.sollazo.feature.augmented.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

// Logs a camera error and launches a coroutine that reports it through the snackbar; variant selects which one.
public final class AugmentedSkyViewCameraErrorHandler implements Function1 {
    /**
     * Only 0 selects the first branch; any other value, such as 1 or -2, takes the default branch.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarState;

    public AugmentedSkyViewCameraErrorHandler(CoroutineScope scope, SnackbarHostState snackbarState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an Exception fails here with ClassCastException, before anything
        // is logged or passed on.
        Exception exc = (Exception) obj;
        switch (this.variant) {
            case 0: {
                Timber.Forest forest = Timber.Forest;
                // Timber's tag covers only the next log call, so each branch sets it again just
                // before its own call.
                forest.tag("AugmentedSkyViewScreen");
                forest.c("Camera error", exc);
                BuildersKt.d(this.scope, null, null,
                        new AugmentedSkyViewScreenKt$AugmentedSkyViewScreen$21$3$1$1$2$1$1(this.snackbarState, exc, null), 3);
                // Unit.INSTANCE is what Kotlin expects back from a Function1 that stands for a
                // Unit-returning lambda.
                return Unit.INSTANCE;
            }
            default: {
                Timber.Forest forest = Timber.Forest;
                forest.tag("AugmentedSkyViewScreen");
                forest.c("Camera error", exc);
                BuildersKt.d(this.scope, null, null,
                        new AugmentedSkyViewScreenKt$AugmentedSkyViewScreen$21$3$2$2$1$1(this.snackbarState, exc, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
