/*
 * Dagger factory for ObjectDescriptionsDatabaseUtils: create stores a Context provider without
 * reading it, each get() fetches a Context and passes it to newInstance, and the private
 * constructor leaves create as the only way to get a factory.
 */
package com.sollazo.mobileobservatorypro.domain.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDescriptionsDatabaseUtils_Factory implements Factory<ObjectDescriptionsDatabaseUtils> {
  private final Provider<Context> contextProvider;

  private ObjectDescriptionsDatabaseUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectDescriptionsDatabaseUtils get() {
    return newInstance(contextProvider.get());
  }

  public static ObjectDescriptionsDatabaseUtils_Factory create(
      Provider<Context> contextProvider) {
    return new ObjectDescriptionsDatabaseUtils_Factory(contextProvider);
  }

  public static ObjectDescriptionsDatabaseUtils newInstance(Context context) {
    return new ObjectDescriptionsDatabaseUtils(context);
  }
}
