/*
 * Holds the view model's fully qualified class name, the string form of the lazy class key used by
 * BindsModule.binds.
 */
package com.sollazo.feature.telescope.presentation.control;

public final class TelescopeControlViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel";

  static TelescopeControlViewModel keepFieldType;
}
