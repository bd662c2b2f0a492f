package com.sollazo.database.di;

import com.sollazo.database.MobileObservatoryDatabase;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideMobileObservatoryDatabaseFactory implements Factory<MobileObservatoryDatabase> {
  @Override
  public final MobileObservatoryDatabase get() {
    throw null;
  }
}
