package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideFavoriteListDaoFactory implements Factory<FavoriteListDao> {
  @Override
  public FavoriteListDao get() {
    throw null;
  }
}
