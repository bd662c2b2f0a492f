package com.sollazo.feature.augmented.presentation.settings;

/**
 * A generated key for Hilt's ViewModel @Provides @IntoMap bindings.
 */
public final class AugmentedStarsSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Only the type is used. The string below must stay the view model's full name.
   */
  static AugmentedStarsSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedStarsSettingsViewModel";
}
