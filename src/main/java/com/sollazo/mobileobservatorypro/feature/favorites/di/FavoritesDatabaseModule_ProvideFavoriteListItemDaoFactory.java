package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideFavoriteListItemDaoFactory implements Factory<FavoriteListItemDao> {
  @Override
  public FavoriteListItemDao get() {
    throw null;
  }
}
