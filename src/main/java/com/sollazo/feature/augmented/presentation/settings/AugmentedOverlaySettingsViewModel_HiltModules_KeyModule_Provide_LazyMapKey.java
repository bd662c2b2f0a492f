/*
 * Holds the fully qualified name used as the lazy string map key for
 * AugmentedOverlaySettingsViewModel, with a field of that type tying name and class.
 */
package com.sollazo.feature.augmented.presentation.settings;

public final class AugmentedOverlaySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedOverlaySettingsViewModel";

  static AugmentedOverlaySettingsViewModel keepFieldType;
}
