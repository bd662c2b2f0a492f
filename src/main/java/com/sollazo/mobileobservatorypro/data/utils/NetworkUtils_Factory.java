/*
 * Dagger factory for NetworkUtils: create wraps a Context provider, and each get call pulls a
 * Context from it and passes it to newInstance. That builds a fresh NetworkUtils every time, with
 * no caching here.
 */
package com.sollazo.mobileobservatorypro.data.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> contextProvider;

  private NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Context context) {
    return new NetworkUtils(context);
  }
}
