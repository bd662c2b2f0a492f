/*
 * Supplies ObjectDescriptionFormatter objects to the dependency graph. get fetches a Context from
 * the provider on each call and builds a new formatter through newInstance. Callers that already
 * hold a Context can call the static newInstance directly, and create is the only way to obtain a
 * factory.
 */
package com.sollazo.mobileobservatorypro.format;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDescriptionFormatter_Factory implements Factory<ObjectDescriptionFormatter> {
  private final Provider<Context> contextProvider;

  private ObjectDescriptionFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectDescriptionFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static ObjectDescriptionFormatter_Factory create(Provider<Context> contextProvider) {
    return new ObjectDescriptionFormatter_Factory(contextProvider);
  }

  public static ObjectDescriptionFormatter newInstance(Context context) {
    return new ObjectDescriptionFormatter(context);
  }
}
