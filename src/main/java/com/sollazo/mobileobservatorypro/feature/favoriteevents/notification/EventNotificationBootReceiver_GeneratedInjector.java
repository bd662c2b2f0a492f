/*
 * Declares the injection method that the component for EventNotificationBootReceiver must offer.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

public interface EventNotificationBootReceiver_GeneratedInjector {
  void injectEventNotificationBootReceiver(
      EventNotificationBootReceiver eventNotificationBootReceiver);
}
