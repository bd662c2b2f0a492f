/*
 * Holds the view model's class name as the lazy map key string for the BindsModule binding.
 */
package com.sollazo.feature.telescope.presentation.connection;

public final class TelescopeConnectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TelescopeConnectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionViewModel";
}
