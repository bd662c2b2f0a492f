/*
 * Keeps the view model's class name as the binds module's lazy map key.
 */
package com.sollazo.feature.augmented;

public final class AugmentedSkyViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.augmented.AugmentedSkyViewViewModel";

  static AugmentedSkyViewViewModel keepFieldType;
}
