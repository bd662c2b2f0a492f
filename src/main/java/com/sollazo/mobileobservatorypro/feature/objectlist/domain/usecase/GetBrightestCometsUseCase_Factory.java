/*
 * Hands out GetBrightestCometsUseCase objects built from a Context. The stored provider is only
 * read inside get(), so building the factory does not touch the Context, and newInstance serves
 * callers that already hold one.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBrightestCometsUseCase_Factory implements Factory<GetBrightestCometsUseCase> {
  private final Provider<Context> contextProvider;

  private GetBrightestCometsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No caching happens here: each call creates a new use case around whatever Context the provider
   * returns at that moment.
   */
  @Override
  public GetBrightestCometsUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetBrightestCometsUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetBrightestCometsUseCase_Factory(contextProvider);
  }

  public static GetBrightestCometsUseCase newInstance(Context context) {
    return new GetBrightestCometsUseCase(context);
  }
}
