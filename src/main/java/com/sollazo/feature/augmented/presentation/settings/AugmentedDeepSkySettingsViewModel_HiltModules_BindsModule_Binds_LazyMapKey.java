/*
 * Records, as a string, the fully qualified name of the view model class that keys the binds
 * entry, so the string must follow any rename of that class.
 */
package com.sollazo.feature.augmented.presentation.settings;

public final class AugmentedDeepSkySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedDeepSkySettingsViewModel";

  static AugmentedDeepSkySettingsViewModel keepFieldType;
}
