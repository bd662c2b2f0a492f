/*
 * Holds the class-name string used as the lazy map key, and a field typed to that ViewModel class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class TelradSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TelradSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsViewModel";
}
