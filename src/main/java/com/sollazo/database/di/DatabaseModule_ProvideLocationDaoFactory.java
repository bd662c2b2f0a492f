package com.sollazo.database.di;

import com.sollazo.database.dao.LocationDao;

import com.sollazo.database.MobileObservatoryDatabase;
import dagger.internal.Factory;

public final class DatabaseModule_ProvideLocationDaoFactory implements Factory<LocationDao> {
  @Override
  public final LocationDao get() {
    throw null;
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static LocationDao provideLocationDao(MobileObservatoryDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocationDao(database));
  }
}
