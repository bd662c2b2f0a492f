/*
 * Holds the class-name string used as the lazy map key, and a field typed to that ViewModel class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class StarsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StarsSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsViewModel";
}
