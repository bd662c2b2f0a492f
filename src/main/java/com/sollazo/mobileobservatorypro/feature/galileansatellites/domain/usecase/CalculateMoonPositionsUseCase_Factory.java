/*
 * Builds CalculateMoonPositionsUseCase objects for Dagger: create wraps a Context provider, and
 * each get call takes a Context from it and passes it through newInstance to the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateMoonPositionsUseCase_Factory implements Factory<CalculateMoonPositionsUseCase> {
  private final Provider<Context> contextProvider;

  private CalculateMoonPositionsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalculateMoonPositionsUseCase get() {
    // The Context is fetched at call time, not when the factory is made, and every call builds a
    // new use case.
    return newInstance(contextProvider.get());
  }

  public static CalculateMoonPositionsUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new CalculateMoonPositionsUseCase_Factory(contextProvider);
  }

  public static CalculateMoonPositionsUseCase newInstance(Context context) {
    return new CalculateMoonPositionsUseCase(context);
  }
}
