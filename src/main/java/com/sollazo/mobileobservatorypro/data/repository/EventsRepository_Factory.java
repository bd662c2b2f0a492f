/*
 * Dagger factory for EventsRepository, which depends on an Android Context, DateFormats, a
 * HorizonCoordinator and MobileObservatoryPreferences. create stores four providers, get resolves
 * them in that order, and newInstance passes them by position to the constructor, so all three
 * methods must keep the same argument order.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventsRepository_Factory implements Factory<EventsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  private EventsRepository_Factory(Provider<Context> contextProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Every call resolves all four providers and constructs a new repository; no instance is cached
   * here.
   */
  @Override
  public EventsRepository get() {
    return newInstance(contextProvider.get(), dateFormatsProvider.get(), horizonCoordinatorProvider.get(), preferencesProvider.get());
  }

  /**
   * The four providers are kept as given and none is resolved until get runs, so building the
   * factory does not build its dependencies.
   */
  public static EventsRepository_Factory create(Provider<Context> contextProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    return new EventsRepository_Factory(contextProvider, dateFormatsProvider, horizonCoordinatorProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers.
   */
  public static EventsRepository newInstance(Context context, DateFormats dateFormats,
      HorizonCoordinator horizonCoordinator, MobileObservatoryPreferences preferences) {
    return new EventsRepository(context, dateFormats, horizonCoordinator, preferences);
  }
}
