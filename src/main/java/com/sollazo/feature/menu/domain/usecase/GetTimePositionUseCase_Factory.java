/*
 * Dagger factory for GetTimePositionUseCase, whose single dependency is an IJDPositionManager.
 * create keeps its Provider. get fetches the manager on every call and passes it to newInstance,
 * so each call returns a distinct use case.
 */
package com.sollazo.feature.menu.domain.usecase;

import com.sollazo.mobileobservatorypro.core.data.manager.IJDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTimePositionUseCase_Factory implements Factory<GetTimePositionUseCase> {
  private final Provider<IJDPositionManager> jdPositionManagerProvider;

  private GetTimePositionUseCase_Factory(Provider<IJDPositionManager> jdPositionManagerProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  @Override
  public GetTimePositionUseCase get() {
    return newInstance(jdPositionManagerProvider.get());
  }

  public static GetTimePositionUseCase_Factory create(
      Provider<IJDPositionManager> jdPositionManagerProvider) {
    return new GetTimePositionUseCase_Factory(jdPositionManagerProvider);
  }

  /**
   * Constructor shortcut for callers already holding the position manager.
   */
  public static GetTimePositionUseCase newInstance(IJDPositionManager jdPositionManager) {
    return new GetTimePositionUseCase(jdPositionManager);
  }
}
