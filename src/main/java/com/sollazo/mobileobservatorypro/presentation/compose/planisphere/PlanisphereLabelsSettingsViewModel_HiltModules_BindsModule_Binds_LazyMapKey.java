/*
 * Pairs the view model's fully qualified name, kept as a string, with a static field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereLabelsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsViewModel";

  static PlanisphereLabelsSettingsViewModel keepFieldType;
}
