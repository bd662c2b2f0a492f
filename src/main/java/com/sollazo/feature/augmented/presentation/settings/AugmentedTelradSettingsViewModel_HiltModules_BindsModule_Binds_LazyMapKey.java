package com.sollazo.feature.augmented.presentation.settings;

/**
 * A generated key for Hilt's ViewModel @Binds @IntoMap bindings.
 */
public final class AugmentedTelradSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Kept only so its type links this key holder to the view model class.
   */
  static AugmentedTelradSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedTelradSettingsViewModel";
}
