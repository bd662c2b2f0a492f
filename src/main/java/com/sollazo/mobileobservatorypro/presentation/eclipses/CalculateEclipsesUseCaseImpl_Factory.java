/*
 * Builds CalculateEclipsesUseCaseImpl objects for Dagger from a Context provider and a
 * JDPositionManager provider. create wraps the two providers once. Each later get() asks both
 * providers for their current values and hands them to newInstance, which calls the constructor.
 * Whether instances are shared therefore depends only on the providers' scopes, since nothing is
 * cached here.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

import android.content.Context;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateEclipsesUseCaseImpl_Factory implements Factory<CalculateEclipsesUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private CalculateEclipsesUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  @Override
  public CalculateEclipsesUseCaseImpl get() {
    // Context is fetched before the position manager, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get());
  }

  public static CalculateEclipsesUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    return new CalculateEclipsesUseCaseImpl_Factory(contextProvider, jdPositionManagerProvider);
  }

  public static CalculateEclipsesUseCaseImpl newInstance(Context context,
      JDPositionManager jdPositionManager) {
    return new CalculateEclipsesUseCaseImpl(context, jdPositionManager);
  }
}
