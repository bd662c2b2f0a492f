/*
 * Records VisibleObjectsViewModel's full class name as the BindsModule lazy key string, with a
 * static field typed with that class.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

public final class VisibleObjectsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VisibleObjectsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel";
}
