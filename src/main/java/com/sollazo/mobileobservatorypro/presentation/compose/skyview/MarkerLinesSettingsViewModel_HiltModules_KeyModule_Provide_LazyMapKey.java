/*
 * Holds the key-set entry's name string and typed field; this string and the binds entry's string
 * must name the same class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class MarkerLinesSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsViewModel";

  static MarkerLinesSettingsViewModel keepFieldType;
}
