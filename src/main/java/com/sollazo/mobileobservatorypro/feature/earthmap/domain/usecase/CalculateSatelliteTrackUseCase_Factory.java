/*
 * Builds CalculateSatelliteTrackUseCase for Dagger, which needs one
 * ConvertToMapCoordinatesUseCase. The factory keeps the provider passed to create(); each get()
 * draws a converter from it and hands it to newInstance, which only calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateSatelliteTrackUseCase_Factory implements Factory<CalculateSatelliteTrackUseCase> {
  private final Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider;

  private CalculateSatelliteTrackUseCase_Factory(
      Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider) {
    this.convertToMapCoordsProvider = convertToMapCoordsProvider;
  }

  @Override
  public CalculateSatelliteTrackUseCase get() {
    // The provider is read here rather than in the constructor, so the converter is resolved per
    // request and not when the factory is built.
    return newInstance(convertToMapCoordsProvider.get());
  }

  public static CalculateSatelliteTrackUseCase_Factory create(
      Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider) {
    return new CalculateSatelliteTrackUseCase_Factory(convertToMapCoordsProvider);
  }

  public static CalculateSatelliteTrackUseCase newInstance(
      ConvertToMapCoordinatesUseCase convertToMapCoords) {
    return new CalculateSatelliteTrackUseCase(convertToMapCoords);
  }
}
