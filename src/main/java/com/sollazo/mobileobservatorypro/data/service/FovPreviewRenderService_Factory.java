/*
 * Builds FovPreviewRenderService objects from an Android Context and a HorizonCoordinator: create
 * stores both providers, get resolves them on each call, and newInstance passes them to the
 * constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FovPreviewRenderService_Factory implements Factory<FovPreviewRenderService> {
  private final Provider<Context> contextProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private FovPreviewRenderService_Factory(Provider<Context> contextProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
  }

  @Override
  public FovPreviewRenderService get() {
    // Takes the same dependency pair as EventSkyViewRenderService. Each call here makes a new
    // preview service, with the Context resolved before the coordinator.
    return newInstance(contextProvider.get(), horizonCoordinatorProvider.get());
  }

  public static FovPreviewRenderService_Factory create(Provider<Context> contextProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider) {
    return new FovPreviewRenderService_Factory(contextProvider, horizonCoordinatorProvider);
  }

  /**
   * Builds the service directly from values, skipping the providers.
   */
  public static FovPreviewRenderService newInstance(Context context,
      HorizonCoordinator horizonCoordinator) {
    return new FovPreviewRenderService(context, horizonCoordinator);
  }
}
