/*
 * Builds NavigatorCommandStore objects for Dagger from a single Context provider. get fetches the
 * Context and passes it to newInstance, which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigatorCommandStore_Factory implements Factory<NavigatorCommandStore> {
  private final Provider<Context> contextProvider;

  private NavigatorCommandStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigatorCommandStore get() {
    // A new store is built on every call, with the Context resolved at that moment.
    return newInstance(contextProvider.get());
  }

  public static NavigatorCommandStore_Factory create(Provider<Context> contextProvider) {
    return new NavigatorCommandStore_Factory(contextProvider);
  }

  public static NavigatorCommandStore newInstance(Context context) {
    return new NavigatorCommandStore(context);
  }
}
