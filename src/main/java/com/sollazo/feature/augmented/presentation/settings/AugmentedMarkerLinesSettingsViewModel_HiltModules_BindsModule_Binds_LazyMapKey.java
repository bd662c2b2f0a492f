/*
 * Holds the fully qualified name used as the lazy string map key for
 * AugmentedMarkerLinesSettingsViewModel, with a field of that type tying name and class.
 */
package com.sollazo.feature.augmented.presentation.settings;

public final class AugmentedMarkerLinesSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedMarkerLinesSettingsViewModel";

  static AugmentedMarkerLinesSettingsViewModel keepFieldType;
}
