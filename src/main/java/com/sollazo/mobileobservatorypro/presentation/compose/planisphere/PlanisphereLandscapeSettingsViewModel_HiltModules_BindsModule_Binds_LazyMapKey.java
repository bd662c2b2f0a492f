/*
 * Holds, as a string, the lazy map key for the BindsModule entry; it must equal the view model's
 * fully qualified class name.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

public final class PlanisphereLandscapeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlanisphereLandscapeSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsViewModel";
}
