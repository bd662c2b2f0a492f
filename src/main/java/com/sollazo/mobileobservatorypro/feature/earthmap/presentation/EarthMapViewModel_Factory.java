/*
 * Assembles an EarthMapViewModel for Dagger from ten dependencies: the application Context, the
 * JDPositionManager and eight earth-map use cases. create() captures one provider per dependency
 * in a new factory; get() reads every provider once and passes the values to newInstance, which
 * forwards them unchanged and in the same order to the view model constructor. Nothing is cached
 * here, so each get() yields a new view model, while whether the dependencies themselves are
 * shared is decided by the providers.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateMoonPositionUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateObserverPositionUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSatelliteTrackUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSunPositionUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateTerminatorUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateTwilightOverlayUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.ConvertToMapCoordinatesUseCase;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.LoadEarthBitmapsUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EarthMapViewModel_Factory implements Factory<EarthMapViewModel> {
  /**
   * One provider per constructor parameter; all ten fields are final and set only in the private
   * constructor, so a factory never changes its sources after create().
   */
  private final Provider<Context> appContextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Sun position is also requested by the terminator and twilight factories, so the view model and
   * those use cases get separate or shared instances depending on the binding.
   */
  private final Provider<CalculateSunPositionUseCase> calculateSunPositionProvider;

  private final Provider<CalculateMoonPositionUseCase> calculateMoonPositionProvider;

  private final Provider<CalculateObserverPositionUseCase> calculateObserverPositionProvider;

  private final Provider<CalculateTerminatorUseCase> calculateTerminatorProvider;

  private final Provider<CalculateTwilightOverlayUseCase> calculateTwilightOverlayProvider;

  private final Provider<CalculateSatelliteTrackUseCase> calculateSatelliteTrackProvider;

  /**
   * The converter is requested here as well as inside the satellite-track and terminator use
   * cases, so the view model holds its own reference.
   */
  private final Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider;

  private final Provider<LoadEarthBitmapsUseCase> loadEarthBitmapsProvider;

  /**
   * Private so instances come only from create(), which takes the providers in the same order as
   * the fields.
   */
  private EarthMapViewModel_Factory(Provider<Context> appContextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSunPositionUseCase> calculateSunPositionProvider,
      Provider<CalculateMoonPositionUseCase> calculateMoonPositionProvider,
      Provider<CalculateObserverPositionUseCase> calculateObserverPositionProvider,
      Provider<CalculateTerminatorUseCase> calculateTerminatorProvider,
      Provider<CalculateTwilightOverlayUseCase> calculateTwilightOverlayProvider,
      Provider<CalculateSatelliteTrackUseCase> calculateSatelliteTrackProvider,
      Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider,
      Provider<LoadEarthBitmapsUseCase> loadEarthBitmapsProvider) {
    this.appContextProvider = appContextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateSunPositionProvider = calculateSunPositionProvider;
    this.calculateMoonPositionProvider = calculateMoonPositionProvider;
    this.calculateObserverPositionProvider = calculateObserverPositionProvider;
    this.calculateTerminatorProvider = calculateTerminatorProvider;
    this.calculateTwilightOverlayProvider = calculateTwilightOverlayProvider;
    this.calculateSatelliteTrackProvider = calculateSatelliteTrackProvider;
    this.convertToMapCoordsProvider = convertToMapCoordsProvider;
    this.loadEarthBitmapsProvider = loadEarthBitmapsProvider;
  }

  @Override
  public EarthMapViewModel get() {
    // Providers are read left to right in constructor order; if one throws, construction stops
    // before the view model exists and values already fetched are dropped.
    return newInstance(appContextProvider.get(), jdPositionManagerProvider.get(), calculateSunPositionProvider.get(), calculateMoonPositionProvider.get(), calculateObserverPositionProvider.get(), calculateTerminatorProvider.get(), calculateTwilightOverlayProvider.get(), calculateSatelliteTrackProvider.get(), convertToMapCoordsProvider.get(), loadEarthBitmapsProvider.get());
  }

  /**
   * Each provider has a distinct type argument, so swapping two arguments fails to compile; adding
   * a dependency means changing the fields, constructor, create, get and newInstance together.
   */
  public static EarthMapViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSunPositionUseCase> calculateSunPositionProvider,
      Provider<CalculateMoonPositionUseCase> calculateMoonPositionProvider,
      Provider<CalculateObserverPositionUseCase> calculateObserverPositionProvider,
      Provider<CalculateTerminatorUseCase> calculateTerminatorProvider,
      Provider<CalculateTwilightOverlayUseCase> calculateTwilightOverlayProvider,
      Provider<CalculateSatelliteTrackUseCase> calculateSatelliteTrackProvider,
      Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider,
      Provider<LoadEarthBitmapsUseCase> loadEarthBitmapsProvider) {
    return new EarthMapViewModel_Factory(appContextProvider, jdPositionManagerProvider, calculateSunPositionProvider, calculateMoonPositionProvider, calculateObserverPositionProvider, calculateTerminatorProvider, calculateTwilightOverlayProvider, calculateSatelliteTrackProvider, convertToMapCoordsProvider, loadEarthBitmapsProvider);
  }

  /**
   * Usable without providers when the caller already holds every dependency; it performs no
   * checks, so null arguments reach the EarthMapViewModel constructor unchanged.
   */
  public static EarthMapViewModel newInstance(Context appContext,
      JDPositionManager jdPositionManager, CalculateSunPositionUseCase calculateSunPosition,
      CalculateMoonPositionUseCase calculateMoonPosition,
      CalculateObserverPositionUseCase calculateObserverPosition,
      CalculateTerminatorUseCase calculateTerminator,
      CalculateTwilightOverlayUseCase calculateTwilightOverlay,
      CalculateSatelliteTrackUseCase calculateSatelliteTrack,
      ConvertToMapCoordinatesUseCase convertToMapCoords, LoadEarthBitmapsUseCase loadEarthBitmaps) {
    return new EarthMapViewModel(appContext, jdPositionManager, calculateSunPosition, calculateMoonPosition, calculateObserverPosition, calculateTerminator, calculateTwilightOverlay, calculateSatelliteTrack, convertToMapCoords, loadEarthBitmaps);
  }
}
