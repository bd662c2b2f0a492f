/*
 * Keeps the view model's fully qualified class name as a string key, next to a field typed with
 * that class.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

public final class ObservingListsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ObservingListsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel";
}
