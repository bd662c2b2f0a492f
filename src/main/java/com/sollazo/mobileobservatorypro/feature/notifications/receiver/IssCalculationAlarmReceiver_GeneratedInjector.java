/*
 * Declares the single method the Hilt component implements to inject an
 * IssCalculationAlarmReceiver.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

public interface IssCalculationAlarmReceiver_GeneratedInjector {
  void injectIssCalculationAlarmReceiver(IssCalculationAlarmReceiver issCalculationAlarmReceiver);
}
