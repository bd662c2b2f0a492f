/*
 * Dependency-injection factory that, on each get call, takes a Context from the stored provider
 * and constructs a new ObjectDescriptionsDatabaseManager with it; newInstance allows direct
 * construction from a Context.
 */
package com.sollazo.mobileobservatorypro.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDescriptionsDatabaseManager_Factory implements Factory<ObjectDescriptionsDatabaseManager> {
  private final Provider<Context> contextProvider;

  private ObjectDescriptionsDatabaseManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectDescriptionsDatabaseManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory, and each call makes a
   * new one.
   */
  public static ObjectDescriptionsDatabaseManager_Factory create(Provider<Context> contextProvider) {
    return new ObjectDescriptionsDatabaseManager_Factory(contextProvider);
  }

  public static ObjectDescriptionsDatabaseManager newInstance(Context context) {
    return new ObjectDescriptionsDatabaseManager(context);
  }
}
