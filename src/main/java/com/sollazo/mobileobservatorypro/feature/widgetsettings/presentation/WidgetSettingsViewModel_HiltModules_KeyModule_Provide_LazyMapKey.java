/*
 * Class key string for the KeyModule entry; it must match the BindsModule key string and
 * WidgetSettingsViewModel's full name.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

public final class WidgetSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsViewModel";

  static WidgetSettingsViewModel keepFieldType;
}
