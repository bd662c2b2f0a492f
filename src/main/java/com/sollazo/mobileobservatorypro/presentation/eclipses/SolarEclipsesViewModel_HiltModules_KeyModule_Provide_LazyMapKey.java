/*
 * Uses the same class name as the binds-module key holder, so the key set and the binding map name
 * the same class.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses;

public final class SolarEclipsesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel";

  static SolarEclipsesViewModel keepFieldType;
}
