package com.sollazo.feature.augmented.presentation.settings;

/**
 * A generated key for Hilt's ViewModel @Provides @IntoMap bindings.
 */
public final class AugmentedSatelliteSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The declared type links this key to the view model, and the string must equal its full name.
   */
  static AugmentedSatelliteSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedSatelliteSettingsViewModel";
}
