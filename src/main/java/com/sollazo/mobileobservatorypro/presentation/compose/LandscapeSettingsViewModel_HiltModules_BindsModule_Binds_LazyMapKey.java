/*
 * Keeps the binds-module map key as the view model's full class name, next to a field declared
 * with that class type.
 */
package com.sollazo.mobileobservatorypro.presentation.compose;

public final class LandscapeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel";

  static LandscapeSettingsViewModel keepFieldType;
}
