/*
 * Builds CalculateObserverPositionUseCase for Dagger from a JDPositionManager provider. create()
 * wraps the provider in a new factory; get() asks the provider for a manager at that moment and
 * passes it to newInstance, which only calls the use case constructor.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateObserverPositionUseCase_Factory implements Factory<CalculateObserverPositionUseCase> {
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private CalculateObserverPositionUseCase_Factory(
      Provider<JDPositionManager> jdPositionManagerProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  @Override
  public CalculateObserverPositionUseCase get() {
    // The provider is queried on every get(), so whether the manager is shared or fresh depends on
    // how that provider is bound, not on this factory.
    return newInstance(jdPositionManagerProvider.get());
  }

  public static CalculateObserverPositionUseCase_Factory create(
      Provider<JDPositionManager> jdPositionManagerProvider) {
    return new CalculateObserverPositionUseCase_Factory(jdPositionManagerProvider);
  }

  public static CalculateObserverPositionUseCase newInstance(JDPositionManager jdPositionManager) {
    return new CalculateObserverPositionUseCase(jdPositionManager);
  }
}
