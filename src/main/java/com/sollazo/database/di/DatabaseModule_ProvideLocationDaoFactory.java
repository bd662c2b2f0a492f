package com.sollazo.database.di;

import com.sollazo.database.dao.LocationDao;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideLocationDaoFactory implements Factory<LocationDao> {
  @Override
  public final LocationDao get() {
    throw null;
  }
}
