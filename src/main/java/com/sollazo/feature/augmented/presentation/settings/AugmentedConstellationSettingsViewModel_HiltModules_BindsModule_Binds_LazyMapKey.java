/*
 * Records, as a string, the fully qualified name of the view model class that keys the binds
 * entry; the string has to change whenever that class is renamed or moved.
 */
package com.sollazo.feature.augmented.presentation.settings;

public final class AugmentedConstellationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedConstellationSettingsViewModel";

  static AugmentedConstellationSettingsViewModel keepFieldType;
}
