/*
 * Exposes DatabaseModule's UserEventPresetDao binding as a static call. The DAO is taken from the
 * given MobileObservatoryDatabase via the module singleton, and a null result fails in
 * checkNotNullFromProvides instead of being returned.
 */
package com.sollazo.database.di;

import com.sollazo.database.dao.UserEventPresetDao;

import com.sollazo.database.MobileObservatoryDatabase;
import dagger.internal.Factory;

public final class DatabaseModule_ProvideUserEventPresetDaoFactory implements Factory<UserEventPresetDao> {
  @Override
  public final UserEventPresetDao get() {
    throw null;
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static UserEventPresetDao provideUserEventPresetDao(MobileObservatoryDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserEventPresetDao(database));
  }
}
