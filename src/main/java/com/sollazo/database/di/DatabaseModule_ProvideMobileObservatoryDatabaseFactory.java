/*
 * Exposes DatabaseModule's MobileObservatoryDatabase binding as a static call. The database is
 * built from the given Context via the module singleton, and a null result fails in
 * checkNotNullFromProvides instead of being returned.
 */
package com.sollazo.database.di;

import com.sollazo.database.MobileObservatoryDatabase;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideMobileObservatoryDatabaseFactory implements Factory<MobileObservatoryDatabase> {
  @Override
  public final MobileObservatoryDatabase get() {
    throw null;
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static MobileObservatoryDatabase provideMobileObservatoryDatabase(android.content.Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMobileObservatoryDatabase(context));
  }
}
