/*
 * Same class-name key and typed field as the binds-module key holder, here for the key-set module.
 */
package com.sollazo.mobileobservatorypro.presentation.compose;

public final class MilkyWaySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel";

  static MilkyWaySettingsViewModel keepFieldType;
}
