/*
 * Names ConstellationSettingsViewModel in full as BindsModule's lazy class key; keepFieldType
 * keeps the type referenced.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class ConstellationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConstellationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel";
}
