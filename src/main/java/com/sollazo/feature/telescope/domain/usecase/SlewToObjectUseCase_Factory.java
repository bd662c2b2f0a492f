/*
 * Supplies SlewToObjectUseCase objects to Dagger from a TelescopeConnectionService provider; get
 * resolves the provider on each call and passes the service to newInstance, which runs the
 * constructor.
 */
package com.sollazo.feature.telescope.domain.usecase;

import com.sollazo.feature.telescope.data.service.TelescopeConnectionService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlewToObjectUseCase_Factory implements Factory<SlewToObjectUseCase> {
  private final Provider<TelescopeConnectionService> serviceProvider;

  /**
   * Private so the factory is only obtained through create, which allocates a new one on each
   * call.
   */
  private SlewToObjectUseCase_Factory(Provider<TelescopeConnectionService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SlewToObjectUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static SlewToObjectUseCase_Factory create(
      Provider<TelescopeConnectionService> serviceProvider) {
    return new SlewToObjectUseCase_Factory(serviceProvider);
  }

  public static SlewToObjectUseCase newInstance(TelescopeConnectionService service) {
    return new SlewToObjectUseCase(service);
  }
}
