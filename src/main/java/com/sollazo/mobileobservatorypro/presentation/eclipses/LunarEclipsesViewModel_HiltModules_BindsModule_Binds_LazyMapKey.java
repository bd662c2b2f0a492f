/*
 * Holds the fully qualified name of LunarEclipsesViewModel as a string map key. keepFieldType
 * exists only for its declared type.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

public final class LunarEclipsesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel";

  static LunarEclipsesViewModel keepFieldType;
}
