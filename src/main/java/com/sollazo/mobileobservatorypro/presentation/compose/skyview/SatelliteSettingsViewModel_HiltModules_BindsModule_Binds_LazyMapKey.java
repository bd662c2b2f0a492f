/*
 * Keeps the fully qualified class name used as the lazy map key, plus a field typed to that
 * ViewModel class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class SatelliteSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SatelliteSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel";
}
