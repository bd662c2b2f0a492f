/*
 * Builds CalculateTerminatorUseCase for Dagger from two providers, one for the sun-position use
 * case and one for the map-coordinate converter. create() stores both in a new factory; each get()
 * pulls one value from each provider and passes them to newInstance, whose argument order matches
 * the use case constructor.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateTerminatorUseCase_Factory implements Factory<CalculateTerminatorUseCase> {
  private final Provider<CalculateSunPositionUseCase> calculateSunPositionProvider;

  private final Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider;

  private CalculateTerminatorUseCase_Factory(
      Provider<CalculateSunPositionUseCase> calculateSunPositionProvider,
      Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider) {
    this.calculateSunPositionProvider = calculateSunPositionProvider;
    this.convertToMapCoordsProvider = convertToMapCoordsProvider;
  }

  @Override
  public CalculateTerminatorUseCase get() {
    // Both providers are read on every call, sun position first and the converter second, so the
    // use case receives whatever instances those bindings supply at that moment.
    return newInstance(calculateSunPositionProvider.get(), convertToMapCoordsProvider.get());
  }

  public static CalculateTerminatorUseCase_Factory create(
      Provider<CalculateSunPositionUseCase> calculateSunPositionProvider,
      Provider<ConvertToMapCoordinatesUseCase> convertToMapCoordsProvider) {
    return new CalculateTerminatorUseCase_Factory(calculateSunPositionProvider, convertToMapCoordsProvider);
  }

  public static CalculateTerminatorUseCase newInstance(
      CalculateSunPositionUseCase calculateSunPosition,
      ConvertToMapCoordinatesUseCase convertToMapCoords) {
    return new CalculateTerminatorUseCase(calculateSunPosition, convertToMapCoords);
  }
}
