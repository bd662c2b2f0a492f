/*
 * Holds the class name string that serves as BindsModule's lazy map key.
 */
package com.sollazo.feature.skyview;

public final class SkyViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SkyViewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.skyview.SkyViewViewModel";
}
