package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvidePreviousObjectDaoFactory implements Factory<PreviousObjectDao> {
  @Override
  public PreviousObjectDao get() {
    throw null;
  }
}
