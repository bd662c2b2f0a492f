/*
 * Builds NetworkStatusService objects for Dagger from a single Context provider. Each get resolves
 * the Context and passes it to newInstance, producing a new service per call.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkStatusService_Factory implements Factory<NetworkStatusService> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so construction goes through create. The provider is stored unchecked.
   */
  private NetworkStatusService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkStatusService_Factory create(Provider<Context> contextProvider) {
    return new NetworkStatusService_Factory(contextProvider);
  }

  public static NetworkStatusService newInstance(Context context) {
    return new NetworkStatusService(context);
  }

  @Override
  public NetworkStatusService get() {
    return newInstance(contextProvider.get());
  }
}
