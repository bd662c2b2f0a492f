/*
 * Builds ObservingListsRepository for Dagger from providers of a FavoritesDatabase, an
 * ObservingListDao and an ObservingListItemDao. create stores the three providers. Each get pulls
 * one value from every provider and hands them to newInstance, which calls the repository
 * constructor, so every get makes a new repository.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.repository;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservingListsRepository_Factory implements Factory<ObservingListsRepository> {

    private final Provider<FavoritesDatabase> favoritesDatabaseProvider;
    private final Provider<ObservingListDao> listDaoProvider;
    private final Provider<ObservingListItemDao> itemDaoProvider;

    private ObservingListsRepository_Factory(
        final Provider<FavoritesDatabase> favoritesDatabaseProvider,
        final Provider<ObservingListDao> listDaoProvider,
        final Provider<ObservingListItemDao> itemDaoProvider) {
        this.favoritesDatabaseProvider = favoritesDatabaseProvider;
        this.listDaoProvider = listDaoProvider;
        this.itemDaoProvider = itemDaoProvider;
    }

    @Override
    public ObservingListsRepository get() {
        // Java evaluates arguments left to right, so the database provider is asked first, then
        // the list DAO, then the item DAO. This order matches newInstance's parameters and must
        // stay aligned with the constructor.
        return newInstance(favoritesDatabaseProvider.get(), listDaoProvider.get(), itemDaoProvider.get());
    }

    public static ObservingListsRepository_Factory create(
        final Provider<FavoritesDatabase> favoritesDatabaseProvider,
        final Provider<ObservingListDao> listDaoProvider,
        final Provider<ObservingListItemDao> itemDaoProvider) {
        return new ObservingListsRepository_Factory(favoritesDatabaseProvider, listDaoProvider, itemDaoProvider);
    }

    /**
     * Takes ready objects instead of providers, so callers can build the repository without going
     * through get.
     */
    public static ObservingListsRepository newInstance(
        final FavoritesDatabase favoritesDatabase,
        final ObservingListDao observingListDao,
        final ObservingListItemDao observingListItemDao) {
        return new ObservingListsRepository(favoritesDatabase, observingListDao, observingListItemDao);
    }

}
