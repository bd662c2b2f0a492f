/*
 * Wraps a NotificationsViewModel as a no-argument callback. Each invoke passes the view model's
 * viewModelScope and a fresh NotificationsViewModel$refreshAuroraLocation$1 to BuildersKt.d, then
 * returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class AuroraLocationRefresher implements Function0 {
   public final NotificationsViewModel viewModel;

   public AuroraLocationRefresher(NotificationsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NotificationsViewModel viewModel = this.viewModel;
      // The scope comes from the view model, not from the caller, so the work is tied to the view
      // model's lifetime.
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsViewModel$refreshAuroraLocation$1(viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
