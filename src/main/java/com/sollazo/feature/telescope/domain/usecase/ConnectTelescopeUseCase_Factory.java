/*
 * Produces ConnectTelescopeUseCase objects for Dagger by pairing a TelescopeConnectionService with
 * a TelescopePreferencesRepository. create only records the two providers; get resolves the
 * service first and the repository second, then hands both to newInstance, which calls the use
 * case constructor. No instance is kept, so each get yields a new use case.
 */
package com.sollazo.feature.telescope.domain.usecase;

import com.sollazo.feature.telescope.data.service.TelescopeConnectionService;
import com.sollazo.feature.telescope.domain.repository.TelescopePreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectTelescopeUseCase_Factory implements Factory<ConnectTelescopeUseCase> {
  private final Provider<TelescopeConnectionService> serviceProvider;

  private final Provider<TelescopePreferencesRepository> prefsRepositoryProvider;

  private ConnectTelescopeUseCase_Factory(Provider<TelescopeConnectionService> serviceProvider,
      Provider<TelescopePreferencesRepository> prefsRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public ConnectTelescopeUseCase get() {
    return newInstance(serviceProvider.get(), prefsRepositoryProvider.get());
  }

  public static ConnectTelescopeUseCase_Factory create(
      Provider<TelescopeConnectionService> serviceProvider,
      Provider<TelescopePreferencesRepository> prefsRepositoryProvider) {
    return new ConnectTelescopeUseCase_Factory(serviceProvider, prefsRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static ConnectTelescopeUseCase newInstance(TelescopeConnectionService service,
      TelescopePreferencesRepository prefsRepository) {
    return new ConnectTelescopeUseCase(service, prefsRepository);
  }
}
