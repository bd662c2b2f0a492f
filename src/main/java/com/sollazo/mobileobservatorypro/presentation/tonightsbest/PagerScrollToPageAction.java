/*
 * One-argument callback that receives a page index and passes the captured scope and a new
 * TonightsBestScreenKt$TonightsBestScreen$18$1$2$1$1 block, carrying the pager state and that
 * index, to BuildersKt.d, then returns Unit.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollToPageAction implements Function1 {
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public PagerScrollToPageAction(CoroutineScope coroutineScope, PagerState pagerState) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null.
        int page = (Integer) obj;
        BuildersKt.d(this.scope, null, null, new TonightsBestScreenKt$TonightsBestScreen$18$1$2$1$1(this.pagerState, page, null), 3);
        return Unit.INSTANCE;
    }
}
