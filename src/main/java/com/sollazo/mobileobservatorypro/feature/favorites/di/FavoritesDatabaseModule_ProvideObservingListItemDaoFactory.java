package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideObservingListItemDaoFactory implements Factory<ObservingListItemDao> {
  @Override
  public ObservingListItemDao get() {
    throw null;
  }
}
