package com.sollazo.feature.augmented.presentation.settings;

/**
 * A generated key for Hilt's ViewModel @Binds @IntoMap bindings.
 */
public final class AugmentedStarsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field is kept only for its type, which binds this key to the view model.
   */
  static AugmentedStarsSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedStarsSettingsViewModel";
}
