/*
 * Exposes DatabaseModule's UserSkyAreaSearchPresetDao binding as a static call. The DAO is taken
 * from the given MobileObservatoryDatabase through the module singleton, and a null result fails
 * in checkNotNullFromProvides rather than being handed back to the caller.
 */
package com.sollazo.database.di;

import com.sollazo.database.dao.UserSkyAreaSearchPresetDao;

import com.sollazo.database.MobileObservatoryDatabase;
import dagger.internal.Factory;

public final class DatabaseModule_ProvideUserSkyAreaSearchPresetDaoFactory implements Factory<UserSkyAreaSearchPresetDao> {
  @Override
  public final UserSkyAreaSearchPresetDao get() {
    throw null;
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static UserSkyAreaSearchPresetDao provideUserSkyAreaSearchPresetDao(MobileObservatoryDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserSkyAreaSearchPresetDao(database));
  }
}
