package com.sollazo.feature.augmented.presentation.settings;

/**
 * A generated key for Hilt's ViewModel @Binds @IntoMap bindings.
 */
public final class AugmentedSatelliteSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only the field's type matters. It ties this key holder to the view model class.
   */
  static AugmentedSatelliteSettingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.presentation.settings.AugmentedSatelliteSettingsViewModel";
}
