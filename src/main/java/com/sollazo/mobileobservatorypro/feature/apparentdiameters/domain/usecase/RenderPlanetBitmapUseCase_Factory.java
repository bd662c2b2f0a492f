/*
 * Builds RenderPlanetBitmapUseCase objects from a Context provider. The factory comes only from
 * create, and each get() resolves the Context and constructs a separate use case via newInstance.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RenderPlanetBitmapUseCase_Factory implements Factory<RenderPlanetBitmapUseCase> {
  private final Provider<Context> contextProvider;

  private RenderPlanetBitmapUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderPlanetBitmapUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static RenderPlanetBitmapUseCase_Factory create(Provider<Context> contextProvider) {
    return new RenderPlanetBitmapUseCase_Factory(contextProvider);
  }

  /**
   * Static construction path for callers that already hold a Context.
   */
  public static RenderPlanetBitmapUseCase newInstance(Context context) {
    return new RenderPlanetBitmapUseCase(context);
  }
}
