/*
 * Declares the injection method that the component for EventNotificationReceiver must offer.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

public interface EventNotificationReceiver_GeneratedInjector {
  void injectEventNotificationReceiver(EventNotificationReceiver eventNotificationReceiver);
}
