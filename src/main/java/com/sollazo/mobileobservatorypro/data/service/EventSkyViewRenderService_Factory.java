/*
 * Builds EventSkyViewRenderService objects from an Android Context and a HorizonCoordinator:
 * create keeps both providers, get resolves them per call, and newInstance forwards them to the
 * constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventSkyViewRenderService_Factory implements Factory<EventSkyViewRenderService> {
  private final Provider<Context> contextProvider;

  private final Provider<HorizonCoordinator> horizonCoordinatorProvider;

  private EventSkyViewRenderService_Factory(Provider<Context> contextProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.horizonCoordinatorProvider = horizonCoordinatorProvider;
  }

  @Override
  public EventSkyViewRenderService get() {
    // A new render service is built on each call. The coordinator is fetched from its provider
    // each time, and FovPreviewRenderService receives its coordinator the same way.
    return newInstance(contextProvider.get(), horizonCoordinatorProvider.get());
  }

  public static EventSkyViewRenderService_Factory create(Provider<Context> contextProvider,
      Provider<HorizonCoordinator> horizonCoordinatorProvider) {
    return new EventSkyViewRenderService_Factory(contextProvider, horizonCoordinatorProvider);
  }

  public static EventSkyViewRenderService newInstance(Context context,
      HorizonCoordinator horizonCoordinator) {
    return new EventSkyViewRenderService(context, horizonCoordinator);
  }
}
