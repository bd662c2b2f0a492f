/*
 * Lazy key name for the KeyModule entry; it repeats the BindsModule key holder's string, and the
 * two must stay equal.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereMarkerLinesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlanisphereMarkerLinesSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsViewModel";
}
