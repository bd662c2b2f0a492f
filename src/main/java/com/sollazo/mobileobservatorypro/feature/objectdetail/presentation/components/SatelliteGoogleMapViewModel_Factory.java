/*
 * A Dagger factory that builds SatelliteGoogleMapViewModel from a JDPositionManager provider and a
 * CalculateSatelliteTrackUseCase provider. The constructor is private, so instances come only from
 * create. Each get call pulls one value from each provider and passes both to newInstance, which
 * constructs a new view model. The result is a fresh instance on every call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSatelliteTrackUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SatelliteGoogleMapViewModel_Factory implements Factory<SatelliteGoogleMapViewModel> {
  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CalculateSatelliteTrackUseCase> calculateSatelliteTrackProvider;

  private SatelliteGoogleMapViewModel_Factory(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSatelliteTrackUseCase> calculateSatelliteTrackProvider) {
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.calculateSatelliteTrackProvider = calculateSatelliteTrackProvider;
  }

  @Override
  public SatelliteGoogleMapViewModel get() {
    // Each provider is queried on every get call, so scoping is decided by the providers, not by
    // this factory.
    return newInstance(jdPositionManagerProvider.get(), calculateSatelliteTrackProvider.get());
  }

  public static SatelliteGoogleMapViewModel_Factory create(
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CalculateSatelliteTrackUseCase> calculateSatelliteTrackProvider) {
    return new SatelliteGoogleMapViewModel_Factory(jdPositionManagerProvider, calculateSatelliteTrackProvider);
  }

  /**
   * Static construction path that takes ready dependencies, so the view model can be built without
   * providers.
   */
  public static SatelliteGoogleMapViewModel newInstance(JDPositionManager jdPositionManager,
      CalculateSatelliteTrackUseCase calculateSatelliteTrack) {
    return new SatelliteGoogleMapViewModel(jdPositionManager, calculateSatelliteTrack);
  }
}
