/*
 * Dependency-injection factory that builds a new DatabaseInitializer on each get call, using the
 * Context the stored provider returns at that moment; newInstance also allows direct construction
 * from a Context.
 */
package com.sollazo.mobileobservatorypro.data.initializer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatabaseInitializer_Factory implements Factory<DatabaseInitializer> {
  private final Provider<Context> contextProvider;

  private DatabaseInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static DatabaseInitializer_Factory create(Provider<Context> contextProvider) {
    return new DatabaseInitializer_Factory(contextProvider);
  }

  public static DatabaseInitializer newInstance(Context context) {
    return new DatabaseInitializer(context);
  }
}
