/*
 * Dagger factory for ObjectDescriptionsRepositoryImpl, whose single dependency is an
 * ObjectDescriptionsDatabaseService taken from the held provider.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import com.sollazo.mobileobservatorypro.data.remote.api.ObjectDescriptionsDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDescriptionsRepositoryImpl_Factory implements Factory<ObjectDescriptionsRepositoryImpl> {
  private final Provider<ObjectDescriptionsDatabaseService> apiServiceProvider;

  private ObjectDescriptionsRepositoryImpl_Factory(
      Provider<ObjectDescriptionsDatabaseService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Asks the provider on every call and returns a new repository each time, so repeated calls
   * never return the same instance.
   */
  @Override
  public ObjectDescriptionsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ObjectDescriptionsRepositoryImpl_Factory create(
      Provider<ObjectDescriptionsDatabaseService> apiServiceProvider) {
    return new ObjectDescriptionsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path for a caller that already holds the service, bypassing the provider.
   */
  public static ObjectDescriptionsRepositoryImpl newInstance(
      ObjectDescriptionsDatabaseService apiService) {
    return new ObjectDescriptionsRepositoryImpl(apiService);
  }
}
