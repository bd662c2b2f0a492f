/*
 * Supplies StartupLocationViewModel instances to Dagger, each built around a
 * StartupLocationGateway taken from one provider. create() makes the factory, get() resolves the
 * gateway and newInstance() calls the constructor.
 */
package com.sollazo.feature.location.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartupLocationViewModel_Factory implements Factory<StartupLocationViewModel> {
  private final Provider<StartupLocationGateway> gatewayProvider;

  private StartupLocationViewModel_Factory(Provider<StartupLocationGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public StartupLocationViewModel get() {
    // The gateway is fetched anew on each call and wrapped in a new view model.
    return newInstance(gatewayProvider.get());
  }

  public static StartupLocationViewModel_Factory create(
      Provider<StartupLocationGateway> gatewayProvider) {
    return new StartupLocationViewModel_Factory(gatewayProvider);
  }

  public static StartupLocationViewModel newInstance(StartupLocationGateway gateway) {
    return new StartupLocationViewModel(gateway);
  }
}
