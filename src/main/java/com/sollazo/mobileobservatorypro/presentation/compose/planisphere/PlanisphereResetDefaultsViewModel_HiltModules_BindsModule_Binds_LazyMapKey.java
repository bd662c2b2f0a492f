/*
 * Lazy key string for the reset-defaults BindsModule entry, equal to the view model's fully
 * qualified class name.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereResetDefaultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlanisphereResetDefaultsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsViewModel";
}
