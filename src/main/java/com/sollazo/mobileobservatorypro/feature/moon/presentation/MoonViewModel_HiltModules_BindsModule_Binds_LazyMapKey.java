/*
 * Holds the class name that serves as the lazy map key for the binds module's entry.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

public final class MoonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MoonViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel";
}
