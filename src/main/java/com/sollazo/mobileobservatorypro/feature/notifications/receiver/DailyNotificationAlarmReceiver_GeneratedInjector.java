/*
 * Declares the single hook through which the Hilt component fills the injected fields of a
 * DailyNotificationAlarmReceiver.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

public interface DailyNotificationAlarmReceiver_GeneratedInjector {
  void injectDailyNotificationAlarmReceiver(
      DailyNotificationAlarmReceiver dailyNotificationAlarmReceiver);
}
