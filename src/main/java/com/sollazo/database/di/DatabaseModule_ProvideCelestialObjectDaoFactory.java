package com.sollazo.database.di;

import com.sollazo.database.dao.CelestialObjectDao;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideCelestialObjectDaoFactory implements Factory<CelestialObjectDao> {
  @Override
  public final CelestialObjectDao get() {
    throw null;
  }
}
