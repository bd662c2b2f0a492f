/*
 * Holds the binds entry's key as the view model's fully qualified class name, plus a field
 * declared with that type.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class LabelsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsViewModel";

  static LabelsSettingsViewModel keepFieldType;
}
