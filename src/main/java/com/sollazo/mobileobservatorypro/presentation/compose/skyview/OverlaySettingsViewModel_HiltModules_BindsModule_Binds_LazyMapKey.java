/*
 * Holds the binds entry's key, the view model's fully qualified name, and a field typed as that
 * class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class OverlaySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.OverlaySettingsViewModel";

  static OverlaySettingsViewModel keepFieldType;
}
