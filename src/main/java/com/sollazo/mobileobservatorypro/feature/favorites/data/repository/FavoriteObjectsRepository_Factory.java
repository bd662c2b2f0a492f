/*
 * Supplies FavoriteObjectsRepository to Dagger. Its one dependency is a FavoriteListsRepository:
 * get resolves that provider when called and passes the result through newInstance to the
 * constructor.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.repository;

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteObjectsRepository_Factory implements Factory<FavoriteObjectsRepository> {
  private final Provider<FavoriteListsRepository> favoriteListsRepositoryProvider;

  private FavoriteObjectsRepository_Factory(
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider) {
    this.favoriteListsRepositoryProvider = favoriteListsRepositoryProvider;
  }

  @Override
  public FavoriteObjectsRepository get() {
    // Nothing is cached here, so every get call constructs a new repository around whatever the
    // provider returns.
    return newInstance(favoriteListsRepositoryProvider.get());
  }

  public static FavoriteObjectsRepository_Factory create(
      Provider<FavoriteListsRepository> favoriteListsRepositoryProvider) {
    return new FavoriteObjectsRepository_Factory(favoriteListsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a FavoriteListsRepository build the repository without going
   * through a provider.
   */
  public static FavoriteObjectsRepository newInstance(
      FavoriteListsRepository favoriteListsRepository) {
    return new FavoriteObjectsRepository(favoriteListsRepository);
  }
}
