/*
 * Gives KeyModule's key-set entry its lazy class key, which is the view model's fully qualified
 * name, plus a typed anchor field.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class ArtificialSatellitesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ArtificialSatellitesSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel";
}
