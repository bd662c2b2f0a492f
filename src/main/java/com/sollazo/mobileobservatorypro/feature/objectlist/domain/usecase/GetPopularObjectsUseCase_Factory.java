/*
 * Supplies GetPopularObjectsUseCase instances from a JDPositionManager provider and a Context
 * provider. Unlike the icon provider factory, the position manager comes first and the Context
 * second, following the use case constructor. create() stores the providers, get() resolves them
 * per call, and newInstance takes plain objects.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPopularObjectsUseCase_Factory implements Factory<GetPopularObjectsUseCase> {
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<Context> contextProvider;

  private GetPopularObjectsUseCase_Factory(Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<Context> contextProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the position manager and then the Context, and passes both to a new use
   * case, so no instance is reused by this factory.
   */
  @Override
  public GetPopularObjectsUseCase get() {
    return newInstance(jdPositionManagerProvider.get(), contextProvider.get());
  }

  public static GetPopularObjectsUseCase_Factory create(
      Provider<JDPositionManager> jdPositionManagerProvider, Provider<Context> contextProvider) {
    return new GetPopularObjectsUseCase_Factory(jdPositionManagerProvider, contextProvider);
  }

  public static GetPopularObjectsUseCase newInstance(JDPositionManager jdPositionManager,
      Context context) {
    return new GetPopularObjectsUseCase(jdPositionManager, context);
  }
}
