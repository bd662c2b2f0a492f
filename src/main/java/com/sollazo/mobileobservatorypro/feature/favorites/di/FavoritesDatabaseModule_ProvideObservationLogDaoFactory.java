package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideObservationLogDaoFactory implements Factory<ObservationLogDao> {
  @Override
  public ObservationLogDao get() {
    throw null;
  }
}
