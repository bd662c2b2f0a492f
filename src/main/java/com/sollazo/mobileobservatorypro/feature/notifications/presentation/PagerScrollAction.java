/*
 * Turns a tab tap into pager work. Each invoke passes the captured coroutine scope, plus a fresh
 * NotificationsBottomSheetKt$NotificationsBottomSheetContent$21$2$1$1$1$1 built from the pager
 * state and tab index, to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements Function0 {
   public final CoroutineScope $scope;
   public final PagerState $pagerState;
   public final int $tabIndex;

   /**
    * Parameters arrive as tabIndex, pagerState, scope, the reverse of the field order, and callers
    * must pass them in this order.
    */
   public PagerScrollAction(int tabIndex, PagerState pagerState, CoroutineScope scope) {
      this.$scope = scope;
      this.$pagerState = pagerState;
      this.$tabIndex = tabIndex;
   }

   @Override
   public final Object invoke() {
      BuildersKt.d(this.$scope, null, null, new NotificationsBottomSheetKt$NotificationsBottomSheetContent$21$2$1$1$1$1(this.$pagerState, this.$tabIndex, null), 3);
      return Unit.INSTANCE;
   }
}
