/*
 * Holds the fully qualified view model class name that serves as BindsModule's lazy class key.
 */
package com.sollazo.feature.solarsystem3d.presentation;

public final class SolarSystem3DViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SolarSystem3DViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel";
}
