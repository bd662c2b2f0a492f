/*
 * Holds the string class key name, equal to ObjectListViewModel's fully qualified name, that
 * matches the lazy class key on the binding.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

public final class ObjectListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ObjectListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel";
}
