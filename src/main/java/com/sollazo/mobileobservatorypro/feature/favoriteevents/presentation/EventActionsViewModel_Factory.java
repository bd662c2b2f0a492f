/*
 * Builds EventActionsViewModel instances for Dagger from two providers, one for the
 * favorite-events repository and one for the JD position manager. Because the constructor is
 * private, callers get a factory through create. get then reads both providers on every call and
 * forwards the values to newInstance, which can also be called directly when the dependencies are
 * already in hand.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventActionsViewModel_Factory implements Factory<EventActionsViewModel> {
  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private EventActionsViewModel_Factory(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  @Override
  public EventActionsViewModel get() {
    // Providers are read in constructor-parameter order, repository first, so a provider that
    // throws stops the build before the view model exists.
    return newInstance(favoriteEventsRepositoryProvider.get(), jdPositionManagerProvider.get());
  }

  public static EventActionsViewModel_Factory create(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    return new EventActionsViewModel_Factory(favoriteEventsRepositoryProvider, jdPositionManagerProvider);
  }

  public static EventActionsViewModel newInstance(
      FavoriteEventsRepository favoriteEventsRepository, JDPositionManager jdPositionManager) {
    return new EventActionsViewModel(favoriteEventsRepository, jdPositionManager);
  }
}
