/*
 * Builds ToggleFavoriteEventUseCase for Dagger from one FavoriteEventsRepository provider. create
 * stores the provider, and each get call resolves it and passes it through newInstance to the
 * constructor. Nothing is cached, so every get call yields a new use case. The shape matches the
 * notification toggle factory beside it.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleFavoriteEventUseCase_Factory implements Factory<ToggleFavoriteEventUseCase> {
  private final Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider;

  private ToggleFavoriteEventUseCase_Factory(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider) {
    this.favoriteEventsRepositoryProvider = favoriteEventsRepositoryProvider;
  }

  @Override
  public ToggleFavoriteEventUseCase get() {
    // The repository provider is resolved on every call, so two calls may receive different
    // repositories.
    return newInstance(favoriteEventsRepositoryProvider.get());
  }

  public static ToggleFavoriteEventUseCase_Factory create(
      Provider<FavoriteEventsRepository> favoriteEventsRepositoryProvider) {
    return new ToggleFavoriteEventUseCase_Factory(favoriteEventsRepositoryProvider);
  }

  public static ToggleFavoriteEventUseCase newInstance(
      FavoriteEventsRepository favoriteEventsRepository) {
    return new ToggleFavoriteEventUseCase(favoriteEventsRepository);
  }
}
