/*
 * Exposes DatabaseModule's CelestialObjectDao binding as a static call. The DAO is taken from the
 * given MobileObservatoryDatabase via the module singleton, and a null result fails in
 * checkNotNullFromProvides instead of being returned.
 */
package com.sollazo.database.di;

import com.sollazo.database.dao.CelestialObjectDao;

import com.sollazo.database.MobileObservatoryDatabase;
import dagger.internal.Factory;

public final class DatabaseModule_ProvideCelestialObjectDaoFactory implements Factory<CelestialObjectDao> {
  @Override
  public final CelestialObjectDao get() {
    throw null;
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static CelestialObjectDao provideCelestialObjectDao(MobileObservatoryDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCelestialObjectDao(database));
  }
}
