/*
 * Holds the fully qualified name of the object list view model as a string key, plus a static
 * field of that type that keeps the class referenced.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

public final class ObjectListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ObjectListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel" ;
}
