/*
 * Builds HorizonCoordinator objects for Dagger from six dependency providers: create captures the
 * providers, get pulls one value from each and passes them to newInstance, which calls the
 * HorizonCoordinator constructor. The providers are fixed at creation and shared by every later
 * get call. The factory keeps no built instance, so each get yields a new coordinator.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizonCoordinator_Factory implements Factory<HorizonCoordinator> {
  /**
   * Supplies the Android Context. Like the other provider fields, it is read only inside get and
   * never at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocalHorizonComputeService> localHorizonComputeServiceProvider;

  private final Provider<TerrainPanoramaGenerator> terrainPanoramaGeneratorProvider;

  private final Provider<TerrainMeshGenerator> terrainMeshGeneratorProvider;

  private final Provider<MobileObservatoryPreferences> preferencesProvider;

  /**
   * Private, so instances come only through create. The providers are stored without null checks,
   * so a null provider surfaces as a NullPointerException on the first get rather than here.
   */
  private HorizonCoordinator_Factory(Provider<Context> contextProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocalHorizonComputeService> localHorizonComputeServiceProvider,
      Provider<TerrainPanoramaGenerator> terrainPanoramaGeneratorProvider,
      Provider<TerrainMeshGenerator> terrainMeshGeneratorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.localHorizonComputeServiceProvider = localHorizonComputeServiceProvider;
    this.terrainPanoramaGeneratorProvider = terrainPanoramaGeneratorProvider;
    this.terrainMeshGeneratorProvider = terrainMeshGeneratorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static HorizonCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocalHorizonComputeService> localHorizonComputeServiceProvider,
      Provider<TerrainPanoramaGenerator> terrainPanoramaGeneratorProvider,
      Provider<TerrainMeshGenerator> terrainMeshGeneratorProvider,
      Provider<MobileObservatoryPreferences> preferencesProvider) {
    return new HorizonCoordinator_Factory(contextProvider, locationRepositoryProvider, localHorizonComputeServiceProvider, terrainPanoramaGeneratorProvider, terrainMeshGeneratorProvider, preferencesProvider);
  }

  /**
   * Constructs directly from already-resolved values, letting callers skip the providers. The
   * argument order must match the HorizonCoordinator constructor.
   */
  public static HorizonCoordinator newInstance(Context context,
      LocationRepository locationRepository, LocalHorizonComputeService localHorizonComputeService,
      TerrainPanoramaGenerator terrainPanoramaGenerator,
      TerrainMeshGenerator terrainMeshGenerator, MobileObservatoryPreferences preferences) {
    return new HorizonCoordinator(context, locationRepository, localHorizonComputeService, terrainPanoramaGenerator, terrainMeshGenerator, preferences);
  }

  @Override
  public HorizonCoordinator get() {
    // Resolves the six providers left to right in constructor order, with one get each per call.
    // Any provider failure aborts the call before a coordinator is made.
    return newInstance(contextProvider.get(), locationRepositoryProvider.get(), localHorizonComputeServiceProvider.get(), terrainPanoramaGeneratorProvider.get(), terrainMeshGeneratorProvider.get(), preferencesProvider.get());
  }
}
