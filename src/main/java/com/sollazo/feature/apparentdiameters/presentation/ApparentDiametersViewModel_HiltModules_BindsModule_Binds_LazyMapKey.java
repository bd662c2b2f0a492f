/*
 * Keeps the view model's class name as the string key for the binds module's lazy map entry.
 */
package com.sollazo.feature.apparentdiameters.presentation;

public final class ApparentDiametersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersViewModel";

  static ApparentDiametersViewModel keepFieldType;
}
