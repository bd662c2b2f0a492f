/*
 * Holds SunViewModel's fully qualified name as a string for the KeyModule lazy class key.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation;

public final class SunViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel";

  static SunViewModel keepFieldType;
}
