/*
 * Declares the hook the Hilt component implements to inject an IssPassAlarmReceiver.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

public interface IssPassAlarmReceiver_GeneratedInjector {
  void injectIssPassAlarmReceiver(IssPassAlarmReceiver issPassAlarmReceiver);
}
