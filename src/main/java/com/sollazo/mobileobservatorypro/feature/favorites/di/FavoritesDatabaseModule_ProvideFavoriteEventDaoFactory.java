package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideFavoriteEventDaoFactory implements Factory<FavoriteEventDao> {
  @Override
  public FavoriteEventDao get() {
    throw null;
  }
}
