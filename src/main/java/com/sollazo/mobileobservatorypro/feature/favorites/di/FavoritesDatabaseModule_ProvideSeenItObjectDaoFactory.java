package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideSeenItObjectDaoFactory implements Factory<SeenItObjectDao> {
  @Override
  public SeenItObjectDao get() {
    throw null;
  }
}
