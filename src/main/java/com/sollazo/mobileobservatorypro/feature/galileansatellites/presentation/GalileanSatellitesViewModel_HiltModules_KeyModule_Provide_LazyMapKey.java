/*
 * Holds the class key name for the lazy class key on KeyModule.provide.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation;

public final class GalileanSatellitesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static GalileanSatellitesViewModel keepFieldType;

  /**
   * Matches the fully qualified name of GalileanSatellitesViewModel.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesViewModel";
}
