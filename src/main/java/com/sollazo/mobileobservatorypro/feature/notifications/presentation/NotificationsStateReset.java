/*
 * Resets notification UI state held in two Compose MutableState slots. Each invoke first sets the
 * enabled flag to false, then selects the LOCATION tab by its ordinal.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationsStateReset implements Function0 {
   public final MutableState enabled$delegate;
   public final MutableState selectedTab$delegate;

   public NotificationsStateReset(MutableState enabled$delegate, MutableState selectedTab$delegate) {
      this.enabled$delegate = enabled$delegate;
      this.selectedTab$delegate = selectedTab$delegate;
   }

   @Override
   public final Object invoke() {
      this.enabled$delegate.setValue(Boolean.FALSE);
      // The tab is stored as an ordinal, so reordering NotificationTab's constants changes which
      // index this writes.
      this.selectedTab$delegate.setValue(NotificationTab.LOCATION.ordinal());
      return Unit.INSTANCE;
   }
}
