/*
 * Each invoke returns the current count of NotificationTab entries as a boxed Integer, so the
 * count follows the enum.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import kotlin.jvm.functions.Function0;

public final class NotificationTabCounter implements Function0 {
   public NotificationTabCounter() {
   }

   @Override
   public final Object invoke() {
      return NotificationTab.getEntries().size();
   }
}
