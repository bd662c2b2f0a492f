/*
 * Builds AstroCalculatorsInteractorImpl for Dagger from six dependency providers. A caller first
 * gets the factory through create, which only stores the providers. Each get call then asks every
 * provider for a value and hands them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so every get call builds a new interactor. newInstance can also be
 * called alone with values already in hand, which skips the providers entirely.
 */
package com.sollazo.mobileobservatorypro.feature.equipment.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService;
import com.sollazo.mobileobservatorypro.data.service.FovPreviewRenderService;
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.LoadSunImageUseCase;
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.RenderPlanetBitmapUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AstroCalculatorsInteractorImpl_Factory implements Factory<AstroCalculatorsInteractorImpl> {
  /**
   * Providers are stored rather than resolved values, so each dependency is looked up on every get
   * call and not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<LoadSunImageUseCase> loadSunImageProvider;

  private final Provider<RenderPlanetBitmapUseCase> renderPlanetBitmapProvider;

  private final Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider;

  private final Provider<FovPreviewRenderService> fovPreviewRenderServiceProvider;

  /**
   * Private, so the only way to make this factory is through create.
   */
  private AstroCalculatorsInteractorImpl_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<LoadSunImageUseCase> loadSunImageProvider,
      Provider<RenderPlanetBitmapUseCase> renderPlanetBitmapProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<FovPreviewRenderService> fovPreviewRenderServiceProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.loadSunImageProvider = loadSunImageProvider;
    this.renderPlanetBitmapProvider = renderPlanetBitmapProvider;
    this.eventSkyViewRenderServiceProvider = eventSkyViewRenderServiceProvider;
    this.fovPreviewRenderServiceProvider = fovPreviewRenderServiceProvider;
  }

  @Override
  public AstroCalculatorsInteractorImpl get() {
    // Providers are queried in the constructor's parameter order, Context first. If any provider
    // throws, the build stops before the constructor runs.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), loadSunImageProvider.get(), renderPlanetBitmapProvider.get(), eventSkyViewRenderServiceProvider.get(), fovPreviewRenderServiceProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; no provider is called here.
   */
  public static AstroCalculatorsInteractorImpl_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<LoadSunImageUseCase> loadSunImageProvider,
      Provider<RenderPlanetBitmapUseCase> renderPlanetBitmapProvider,
      Provider<EventSkyViewRenderService> eventSkyViewRenderServiceProvider,
      Provider<FovPreviewRenderService> fovPreviewRenderServiceProvider) {
    return new AstroCalculatorsInteractorImpl_Factory(contextProvider, jdPositionManagerProvider, loadSunImageProvider, renderPlanetBitmapProvider, eventSkyViewRenderServiceProvider, fovPreviewRenderServiceProvider);
  }

  /**
   * Takes resolved values, not providers. The argument order must match the
   * AstroCalculatorsInteractorImpl constructor, which this calls directly.
   */
  public static AstroCalculatorsInteractorImpl newInstance(Context context,
      JDPositionManager jdPositionManager, LoadSunImageUseCase loadSunImageUseCase,
      RenderPlanetBitmapUseCase renderPlanetBitmapUseCase,
      EventSkyViewRenderService eventSkyViewRenderService,
      FovPreviewRenderService fovPreviewRenderService) {
    return new AstroCalculatorsInteractorImpl(context, jdPositionManager, loadSunImageUseCase, renderPlanetBitmapUseCase, eventSkyViewRenderService, fovPreviewRenderService);
  }
}
