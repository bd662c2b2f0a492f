/*
 * Zero-argument callback for the Tonight's Best object list: each invoke() passes the captured
 * coroutine scope and a new TonightsBestScreenKt$TonightsBestObjectListContent$2$2$1$1 block,
 * built around the captured grid state, to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LazyGridScrollToTopAction implements Function0 {
    public final CoroutineScope scope;
    public final LazyGridState gridState;

    public LazyGridScrollToTopAction(CoroutineScope coroutineScope, LazyGridState lazyGridState) {
        this.scope = coroutineScope;
        this.gridState = lazyGridState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BuildersKt.d(this.scope, null, null, new TonightsBestScreenKt$TonightsBestObjectListContent$2$2$1$1(this.gridState, null), 3);
        // Returns Unit because Function0 needs an Object result, so nothing the block does reaches
        // the caller.
        return Unit.INSTANCE;
    }
}
