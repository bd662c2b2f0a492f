/*
 * Pairs the view model's fully qualified name, kept as a string, with a static field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereDeepSkySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsViewModel";

  static PlanisphereDeepSkySettingsViewModel keepFieldType;
}
