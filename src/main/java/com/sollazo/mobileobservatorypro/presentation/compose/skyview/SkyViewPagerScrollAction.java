/*
 * On each invoke, wraps the stored pager state and target page in a new SkyViewSettingsBottomSheet
 * block and passes it with the stored coroutine scope to BuildersKt.d, returning Unit.a without
 * waiting on any result.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SkyViewPagerScrollAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;

    /**
     * Arguments arrive as (page, pagerState, scope), the reverse of the field order, so callers
     * must keep this order.
     */
    public SkyViewPagerScrollAction(int page, PagerState pagerState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SkyViewSettingsBottomSheetKt$SkyViewSettingsBottomSheet$5$1$2$1$1$1$1 scrollBlock = new SkyViewSettingsBottomSheetKt$SkyViewSettingsBottomSheet$5$1$2$1$1$1$1(this.pagerState, this.page, null);
        BuildersKt.d(this.scope, null, null, scrollBlock, 3);
        return Unit.a;
    }
}
