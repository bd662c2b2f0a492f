/*
 * Stores the fully qualified class name used as the lazy map key, and a field typed to that
 * ViewModel class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class SolarSystemSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SolarSystemSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsViewModel";
}
