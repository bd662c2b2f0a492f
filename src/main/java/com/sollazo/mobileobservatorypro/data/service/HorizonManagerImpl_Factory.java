/*
 * Creates HorizonManagerImpl instances for Dagger around a single HorizonCoordinator provider.
 * create stores the provider, and each get resolves it once and wraps the result through
 * newInstance.
 */
package com.sollazo.mobileobservatorypro.data.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizonManagerImpl_Factory implements Factory<HorizonManagerImpl> {
  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private HorizonManagerImpl_Factory(Provider<HorizonCoordinator> horizonCoordinatorProvider) {
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
  }

  public static HorizonManagerImpl_Factory create(
      Provider<HorizonCoordinator> horizonCoordinatorProvider) {
    return new HorizonManagerImpl_Factory(horizonCoordinatorProvider);
  }

  public static HorizonManagerImpl newInstance(HorizonCoordinator horizonCoordinator) {
    return new HorizonManagerImpl(horizonCoordinator);
  }

  @Override
  public HorizonManagerImpl get() {
    // Returns a fresh HorizonManagerImpl per call. Whether its coordinator is shared depends on
    // what the provider hands back.
    return newInstance(horizonCoordinatorProvider.get());
  }
}
