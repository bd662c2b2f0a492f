/*
 * KeyModule's lazy class key, the full DisplaySettingsViewModel name, with keepFieldType anchoring
 * the class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class DisplaySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DisplaySettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel";
}
