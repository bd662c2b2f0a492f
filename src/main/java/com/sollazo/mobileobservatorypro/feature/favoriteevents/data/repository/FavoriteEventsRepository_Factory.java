/*
 * Builds FavoriteEventsRepository for Dagger from providers of the event DAO, the notification
 * scheduler and a Context. create stores the three providers, and each get call resolves them and
 * passes them to newInstance, which calls the constructor. Because nothing is cached, each get
 * call returns a new repository. The scheduler provider may itself build a new
 * EventNotificationScheduler each time, as the factory in this package does.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteEventsRepository_Factory implements Factory<FavoriteEventsRepository> {
  private final Provider<FavoriteEventDao> favoriteEventDaoProvider;

  private final Provider<EventNotificationScheduler> notificationSchedulerProvider;

  private final Provider<Context> contextProvider;

  private FavoriteEventsRepository_Factory(Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<EventNotificationScheduler> notificationSchedulerProvider,
      Provider<Context> contextProvider) {
    this.favoriteEventDaoProvider = favoriteEventDaoProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteEventsRepository get() {
    // Resolves the DAO, then the scheduler, then the Context, matching the constructor order. Each
    // call builds a fresh repository.
    return newInstance(favoriteEventDaoProvider.get(), notificationSchedulerProvider.get(), contextProvider.get());
  }

  public static FavoriteEventsRepository_Factory create(
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<EventNotificationScheduler> notificationSchedulerProvider,
      Provider<Context> contextProvider) {
    return new FavoriteEventsRepository_Factory(favoriteEventDaoProvider, notificationSchedulerProvider, contextProvider);
  }

  /**
   * Calls the FavoriteEventsRepository constructor directly with resolved values. Callers must
   * keep the argument order DAO, scheduler, Context.
   */
  public static FavoriteEventsRepository newInstance(FavoriteEventDao favoriteEventDao,
      EventNotificationScheduler notificationScheduler, Context context) {
    return new FavoriteEventsRepository(favoriteEventDao, notificationScheduler, context);
  }
}
