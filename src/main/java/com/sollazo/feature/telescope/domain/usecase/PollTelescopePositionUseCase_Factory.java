/*
 * Supplies PollTelescopePositionUseCase objects to Dagger: create wraps a
 * TelescopeConnectionService provider, and each get resolves it and constructs a new use case
 * through newInstance.
 */
package com.sollazo.feature.telescope.domain.usecase;

import com.sollazo.feature.telescope.data.service.TelescopeConnectionService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PollTelescopePositionUseCase_Factory implements Factory<PollTelescopePositionUseCase> {
  private final Provider<TelescopeConnectionService> serviceProvider;

  private PollTelescopePositionUseCase_Factory(
      Provider<TelescopeConnectionService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PollTelescopePositionUseCase get() {
    // Nothing is cached here; if every use case must share one connection service, that sharing
    // has to come from the provider's scope.
    return newInstance(serviceProvider.get());
  }

  public static PollTelescopePositionUseCase_Factory create(
      Provider<TelescopeConnectionService> serviceProvider) {
    return new PollTelescopePositionUseCase_Factory(serviceProvider);
  }

  public static PollTelescopePositionUseCase newInstance(TelescopeConnectionService service) {
    return new PollTelescopePositionUseCase(service);
  }
}
