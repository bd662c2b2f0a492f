/*
 * Builds LoadSunImageUseCase objects from a provided Context. Every get() asks the provider again
 * and returns a new use case, and newInstance is the shared construction step.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadSunImageUseCase_Factory implements Factory<LoadSunImageUseCase> {
  private final Provider<Context> contextProvider;

  private LoadSunImageUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadSunImageUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static LoadSunImageUseCase_Factory create(Provider<Context> contextProvider) {
    return new LoadSunImageUseCase_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand, bypassing the provider.
   */
  public static LoadSunImageUseCase newInstance(Context context) {
    return new LoadSunImageUseCase(context);
  }
}
