/*
 * String form of BindsModule's lazy class key for AtmosphereSettingsViewModel; keepFieldType keeps
 * the class referenced.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class AtmosphereSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AtmosphereSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsViewModel";
}
