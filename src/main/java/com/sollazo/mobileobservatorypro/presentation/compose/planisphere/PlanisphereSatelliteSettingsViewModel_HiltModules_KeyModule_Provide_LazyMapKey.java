/*
 * Pairs a static field typed to PlanisphereSatelliteSettingsViewModel with that class's fully
 * qualified name, stored as a plain string.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereSatelliteSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlanisphereSatelliteSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsViewModel";
}
