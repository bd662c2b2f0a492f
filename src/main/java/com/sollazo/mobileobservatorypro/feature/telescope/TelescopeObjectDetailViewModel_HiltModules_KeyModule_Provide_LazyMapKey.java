/*
 * Keeps TelescopeObjectDetailViewModel's full class name as the KeyModule lazy map key string,
 * plus a static field whose type is that class.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

public final class TelescopeObjectDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TelescopeObjectDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailViewModel";
}
