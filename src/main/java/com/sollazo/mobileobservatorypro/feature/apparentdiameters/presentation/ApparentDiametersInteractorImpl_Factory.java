/*
 * Supplies ApparentDiametersInteractorImpl with its six dependencies: a Context, a
 * JDPositionManager, three use cases and SharedPreferences. create stores one provider per
 * dependency, and get() resolves each provider at call time and passes the results to newInstance,
 * which calls the interactor's constructor. Nothing is cached here, so each get() yields a new
 * interactor, though the providers themselves may hand back shared objects.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.CalculateApparentSizeUseCase;
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.LoadSunImageUseCase;
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.RenderPlanetBitmapUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApparentDiametersInteractorImpl_Factory implements Factory<ApparentDiametersInteractorImpl> {
  /**
   * These fields hold providers rather than values, so dependencies are looked up only when an
   * interactor is built, not when the factory is.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CalculateApparentSizeUseCase> calculateApparentSizeProvider;

  private final Provider<LoadSunImageUseCase> loadSunImageProvider;

  private final Provider<RenderPlanetBitmapUseCase> renderPlanetBitmapProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so the only way to get an instance is through create.
   */
  private ApparentDiametersInteractorImpl_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateApparentSizeUseCase> calculateApparentSizeProvider,
      Provider<LoadSunImageUseCase> loadSunImageProvider,
      Provider<RenderPlanetBitmapUseCase> renderPlanetBitmapProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateApparentSizeProvider = calculateApparentSizeProvider;
    this.loadSunImageProvider = loadSunImageProvider;
    this.renderPlanetBitmapProvider = renderPlanetBitmapProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApparentDiametersInteractorImpl get() {
    // Providers are queried left to right, once each per call, and the argument order must match
    // the newInstance parameter list.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), calculateApparentSizeProvider.get(), loadSunImageProvider.get(), renderPlanetBitmapProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and stores them unresolved.
   */
  public static ApparentDiametersInteractorImpl_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateApparentSizeUseCase> calculateApparentSizeProvider,
      Provider<LoadSunImageUseCase> loadSunImageProvider,
      Provider<RenderPlanetBitmapUseCase> renderPlanetBitmapProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApparentDiametersInteractorImpl_Factory(contextProvider, jdPositionManagerProvider, calculateApparentSizeProvider, loadSunImageProvider, renderPlanetBitmapProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so callers that already hold every dependency can build the interactor without
   * providers; the parameter order mirrors the interactor constructor.
   */
  public static ApparentDiametersInteractorImpl newInstance(Context context,
      JDPositionManager jdPositionManager,
      CalculateApparentSizeUseCase calculateApparentSize, LoadSunImageUseCase loadSunImage,
      RenderPlanetBitmapUseCase renderPlanetBitmap, SharedPreferences sharedPreferences) {
    return new ApparentDiametersInteractorImpl(context, jdPositionManager, calculateApparentSize, loadSunImage, renderPlanetBitmap, sharedPreferences);
  }
}
