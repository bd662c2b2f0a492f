/*
 * Sets the DAO field on an existing EventNotificationReceiver. create stores the provider, and
 * injectMembers resolves it and passes it to the static injectFavoriteEventDao. That method writes
 * the field directly, so the field must be visible within this package.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventNotificationReceiver_MembersInjector implements MembersInjector<EventNotificationReceiver> {
  private final Provider<FavoriteEventDao> favoriteEventDaoProvider;

  private EventNotificationReceiver_MembersInjector(
      Provider<FavoriteEventDao> favoriteEventDaoProvider) {
    this.favoriteEventDaoProvider = favoriteEventDaoProvider;
  }

  public static MembersInjector<EventNotificationReceiver> create(
      Provider<FavoriteEventDao> favoriteEventDaoProvider) {
    return new EventNotificationReceiver_MembersInjector(favoriteEventDaoProvider);
  }

  @Override
  public void injectMembers(EventNotificationReceiver instance) {
    injectFavoriteEventDao(instance, favoriteEventDaoProvider.get());
  }

  public static void injectFavoriteEventDao(EventNotificationReceiver instance,
      FavoriteEventDao favoriteEventDao) {
    instance.favoriteEventDao = favoriteEventDao;
  }
}
