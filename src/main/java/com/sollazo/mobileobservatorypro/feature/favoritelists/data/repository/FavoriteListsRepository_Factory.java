/*
 * Builds FavoriteListsRepository instances for Dagger. create stores the two DAO providers, and
 * each get call pulls one FavoriteListDao and one FavoriteListItemDao from them and passes both to
 * newInstance, which calls the repository constructor. newInstance can also be called directly
 * with DAOs already in hand.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoriteListsRepository_Factory implements Factory<FavoriteListsRepository> {
  private final Provider<FavoriteListDao> listDaoProvider;

  private final Provider<FavoriteListItemDao> itemDaoProvider;

  private FavoriteListsRepository_Factory(Provider<FavoriteListDao> listDaoProvider,
      Provider<FavoriteListItemDao> itemDaoProvider) {
    this.listDaoProvider = listDaoProvider;
    this.itemDaoProvider = itemDaoProvider;
  }

  @Override
  public FavoriteListsRepository get() {
    // Both providers are queried on every call. Whether the DAOs are shared across repositories
    // therefore depends on how they are bound.
    return newInstance(listDaoProvider.get(), itemDaoProvider.get());
  }

  public static FavoriteListsRepository_Factory create(
      Provider<FavoriteListDao> listDaoProvider, Provider<FavoriteListItemDao> itemDaoProvider) {
    return new FavoriteListsRepository_Factory(listDaoProvider, itemDaoProvider);
  }

  public static FavoriteListsRepository newInstance(FavoriteListDao listDao,
      FavoriteListItemDao itemDao) {
    return new FavoriteListsRepository(listDao, itemDao);
  }
}
