/*
 * Stores the milky-way view model's fully qualified class name as the lazy key string for the
 * BindsModule map entry.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereMilkyWaySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlanisphereMilkyWaySettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel";
}
