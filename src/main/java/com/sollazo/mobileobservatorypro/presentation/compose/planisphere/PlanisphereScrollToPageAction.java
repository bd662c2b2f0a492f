/*
 * Zero-argument callback that hands a block, built from the captured PagerState and page index, to
 * BuildersKt.d with the captured coroutine scope. It returns Unit without waiting on that block,
 * so any paging happens outside this call.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PlanisphereScrollToPageAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;

    /**
     * Parameters come in the order page, pager state, scope. The page is not range-checked here,
     * so bounds are left to the block and the pager.
     */
    public PlanisphereScrollToPageAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        PagerState pagerState = this.pagerState;
        int i = this.page;
        BuildersKt.d(coroutineScope, null, null, new PlanisphereSettingsBottomSheetKt$PlanisphereSettingsBottomSheet$2$1$2$1$1$1$1(pagerState, i, null), 3);
        return Unit.INSTANCE;
    }
}
