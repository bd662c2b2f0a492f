/*
 * Holds PlanisphereStarsSettingsViewModel's fully qualified name as a string, next to a static
 * field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereStarsSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlanisphereStarsSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsViewModel";
}
