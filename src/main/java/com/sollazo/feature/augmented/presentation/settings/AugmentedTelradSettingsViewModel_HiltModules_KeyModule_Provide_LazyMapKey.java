package com.sollazo.feature.augmented.presentation.settings;

/**
 * A generated key for Hilt's ViewModel @Provides @IntoMap bindings.
 */
public final class AugmentedTelradSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The type ties this key to the view model, and the name string must match that class exactly.
   */
  static AugmentedTelradSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedTelradSettingsViewModel";
}
