/*
 * Wraps one pager-page selection as a Function0 callback: invoking it builds a coroutine body from
 * the stored pager state and page, passes it with the stored scope to BuildersKt.d, and returns
 * Unit.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollPagerAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;

    @Override
    public final Object invoke() {
        // Launches the pager scroll to the selected page in the given scope
        BuildersKt.d(this.scope, null, null, new SolarSystem3DSettingsBottomSheetKt$SolarSystem3DSettingsBottomSheet$2$1$2$1$1$1$1(this.pagerState, page, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Arguments come as page, pager state, scope, which is not the field order, so callers must
     * follow this order.
     */
    public ScrollPagerAction(int page, PagerState pagerState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = page;
    }
}
