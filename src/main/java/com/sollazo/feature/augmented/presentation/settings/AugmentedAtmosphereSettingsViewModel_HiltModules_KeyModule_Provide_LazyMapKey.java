/*
 * Records, as a string, the fully qualified name of the view model class that keys the key-set
 * entry, so the string must change whenever that class is renamed or moved.
 */
package com.sollazo.feature.augmented.presentation.settings;

public final class AugmentedAtmosphereSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedAtmosphereSettingsViewModel";

  static AugmentedAtmosphereSettingsViewModel keepFieldType;
}
