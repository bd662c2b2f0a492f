/*
 * Fills the injected fields of an existing EventNotificationBootReceiver, the DAO and then the
 * scheduler. The stored providers are resolved once per injectMembers call. The static inject
 * methods write the fields directly, so those fields must be visible within this package. They can
 * also be called on their own to set a single field without the providers.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventNotificationBootReceiver_MembersInjector implements MembersInjector<EventNotificationBootReceiver> {
  private final Provider<FavoriteEventDao> favoriteEventDaoProvider;

  private final Provider<EventNotificationScheduler> notificationSchedulerProvider;

  private EventNotificationBootReceiver_MembersInjector(
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<EventNotificationScheduler> notificationSchedulerProvider) {
    this.favoriteEventDaoProvider = favoriteEventDaoProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
  }

  public static MembersInjector<EventNotificationBootReceiver> create(
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<EventNotificationScheduler> notificationSchedulerProvider) {
    return new EventNotificationBootReceiver_MembersInjector(favoriteEventDaoProvider, notificationSchedulerProvider);
  }

  @Override
  public void injectMembers(EventNotificationBootReceiver instance) {
    injectFavoriteEventDao(instance, favoriteEventDaoProvider.get());
    injectNotificationScheduler(instance, notificationSchedulerProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectFavoriteEventDao(EventNotificationBootReceiver instance,
      FavoriteEventDao favoriteEventDao) {
    instance.favoriteEventDao = favoriteEventDao;
  }

  public static void injectNotificationScheduler(EventNotificationBootReceiver instance,
      EventNotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }
}
