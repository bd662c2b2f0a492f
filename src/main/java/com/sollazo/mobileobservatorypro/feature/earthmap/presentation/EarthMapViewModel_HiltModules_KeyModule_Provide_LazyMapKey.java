/*
 * Names the lazy map key for the KeyModule entry, using the same class name string as the
 * BindsModule key.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation;

public final class EarthMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel";

  @SuppressWarnings("unused")
  static EarthMapViewModel keepFieldType;
}
