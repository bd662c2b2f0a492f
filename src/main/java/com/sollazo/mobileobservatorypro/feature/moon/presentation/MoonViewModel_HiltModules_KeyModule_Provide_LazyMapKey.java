/*
 * Holds the class-name key string for the key module's map entry; it is the same string the binds
 * module uses.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

public final class MoonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MoonViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel";
}
