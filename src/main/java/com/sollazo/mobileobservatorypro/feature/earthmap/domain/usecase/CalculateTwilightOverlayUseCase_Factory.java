/*
 * Builds CalculateTwilightOverlayUseCase for Dagger, which depends only on
 * CalculateSunPositionUseCase. create() keeps the sun-position provider; each get() fetches a
 * value from it and passes it to newInstance, which only calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculateTwilightOverlayUseCase_Factory implements Factory<CalculateTwilightOverlayUseCase> {
  private final Provider<CalculateSunPositionUseCase> calculateSunPositionProvider;

  private CalculateTwilightOverlayUseCase_Factory(
      Provider<CalculateSunPositionUseCase> calculateSunPositionProvider) {
    this.calculateSunPositionProvider = calculateSunPositionProvider;
  }

  @Override
  public CalculateTwilightOverlayUseCase get() {
    // The provider is consulted per call, so any sharing of the sun-position use case with the
    // terminator or view model depends on its binding.
    return newInstance(calculateSunPositionProvider.get());
  }

  public static CalculateTwilightOverlayUseCase_Factory create(
      Provider<CalculateSunPositionUseCase> calculateSunPositionProvider) {
    return new CalculateTwilightOverlayUseCase_Factory(calculateSunPositionProvider);
  }

  public static CalculateTwilightOverlayUseCase newInstance(
      CalculateSunPositionUseCase calculateSunPosition) {
    return new CalculateTwilightOverlayUseCase(calculateSunPosition);
  }
}
