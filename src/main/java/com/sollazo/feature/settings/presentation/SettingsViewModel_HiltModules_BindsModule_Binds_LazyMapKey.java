/*
 * Records SettingsViewModel's fully qualified name as a string, with a field typed to that class.
 */
package com.sollazo.feature.settings.presentation;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.settings.presentation.SettingsViewModel";
}
