/*
 * Pairs the view model's fully qualified name, kept as a string, with a static field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereDisplaySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsViewModel";

  static PlanisphereDisplaySettingsViewModel keepFieldType;
}
