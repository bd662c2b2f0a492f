/*
 * Holds the string form of the class key used by BindsModule.binds; it must stay equal to
 * WidgetSettingsViewModel's fully qualified name.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

public final class WidgetSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsViewModel";

  static WidgetSettingsViewModel keepFieldType;
}
