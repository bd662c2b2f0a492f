/*
 * String form of the marker-lines view model's fully qualified name, used as the lazy key for the
 * BindsModule map entry.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereMarkerLinesSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlanisphereMarkerLinesSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsViewModel";
}
