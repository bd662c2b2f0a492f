/*
 * Holds the fully qualified SatelliteGoogleMapViewModel class name as a lazy map key string, plus
 * a static field of that type.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

public final class SatelliteGoogleMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SatelliteGoogleMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapViewModel";
}
