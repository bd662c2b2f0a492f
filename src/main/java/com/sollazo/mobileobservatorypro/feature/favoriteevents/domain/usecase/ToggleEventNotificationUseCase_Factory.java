/*
 * Builds ToggleEventNotificationUseCase for Dagger from a single FavoriteEventsRepository
 * provider. create stores the provider, and get resolves it and passes it through newInstance to
 * the constructor. Nothing is cached, so each get call returns a new use case. The repository it
 * wraps is whatever the provider yields on that call.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleEventNotificationUseCase_Factory implements Factory<ToggleEventNotificationUseCase> {
  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  private ToggleEventNotificationUseCase_Factory(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider) {
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
  }

  @Override
  public ToggleEventNotificationUseCase get() {
    // The repository is resolved at call time, not when the factory was created.
    return newInstance(favoriteEventsRepositoryProvider.get());
  }

  public static ToggleEventNotificationUseCase_Factory create(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider) {
    return new ToggleEventNotificationUseCase_Factory(favoriteEventsRepositoryProvider);
  }

  public static ToggleEventNotificationUseCase newInstance(
      FavoriteEventsRepository favoriteEventsRepository) {
    return new ToggleEventNotificationUseCase(favoriteEventsRepository);
  }
}
