/*
 * Class-name string key for the key module's lazy map entry, the same name the binds module uses.
 */
package com.sollazo.feature.apparentdiameters.presentation;

public final class ApparentDiametersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersViewModel";

  static ApparentDiametersViewModel keepFieldType;
}
