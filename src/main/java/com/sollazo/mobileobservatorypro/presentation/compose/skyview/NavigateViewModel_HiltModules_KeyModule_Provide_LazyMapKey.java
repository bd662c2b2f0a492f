/*
 * Holds the key-set entry's matching class name string and typed field, which must agree with the
 * binds entry.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class NavigateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateViewModel";

  static NavigateViewModel keepFieldType;
}
