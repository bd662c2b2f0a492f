/*
 * Produces CalculateMoonInterferenceUseCase objects from a single Context provider. create() wraps
 * the provider, get() resolves it on demand, and newInstance builds the use case straight from an
 * already available Context.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateMoonInterferenceUseCase_Factory implements Factory<CalculateMoonInterferenceUseCase> {
  private final Provider<Context> contextProvider;

  private CalculateMoonInterferenceUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider for a Context again and returns a new use case, so two calls never
   * return the same instance from this factory.
   */
  @Override
  public CalculateMoonInterferenceUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static CalculateMoonInterferenceUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new CalculateMoonInterferenceUseCase_Factory(contextProvider);
  }

  public static CalculateMoonInterferenceUseCase newInstance(Context context) {
    return new CalculateMoonInterferenceUseCase(context);
  }
}
