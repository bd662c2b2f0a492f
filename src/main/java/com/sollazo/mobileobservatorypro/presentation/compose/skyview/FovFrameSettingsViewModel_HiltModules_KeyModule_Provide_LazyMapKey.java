/*
 * Holds the same name string and typed field as the binds entry, here for the key-set entry, so
 * both strings must name the same class.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class FovFrameSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel";

  static FovFrameSettingsViewModel keepFieldType;
}
