/*
 * A zero-argument callback that, when invoked, builds an
 * AugmentedSettingsBottomSheetKt$AugmentedSettingsBottomSheet$1$1$2$1$1$1$1 from the stored pager
 * state and page and hands it, together with the stored scope, to BuildersKt.d. invoke returns
 * Unit.INSTANCE straight after that call.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a coroutine in the given scope that moves the pager to the given page.
 */
public final class PagerScrollAction implements Function0 {
        public final int page;
        public final PagerState pagerState;
        public final CoroutineScope scope;

        /**
         * Values are stored as given; the page index is not checked here against the pager's page
         * count.
         */
        public PagerScrollAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
            this.page = i;
            this.pagerState = pagerState;
            this.scope = coroutineScope;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // The constructor takes pagerState before page, the reverse of this class's
            // constructor order, and its trailing argument is null.
            AugmentedSettingsBottomSheetKt$AugmentedSettingsBottomSheet$1$1$2$1$1$1$1 augmentedSettingsBottomSheetKt$AugmentedSettingsBottomSheet$1$1$2$1$1$1$1 = new AugmentedSettingsBottomSheetKt$AugmentedSettingsBottomSheet$1$1$2$1$1$1$1(this.pagerState, this.page, null);
            BuildersKt.d(this.scope, null, null, augmentedSettingsBottomSheetKt$AugmentedSettingsBottomSheet$1$1$2$1$1$1$1, 3);
            return Unit.INSTANCE;
        }
    }
