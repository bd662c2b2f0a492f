/*
 * Supplies the fully qualified LocationPickerViewModel name used as the BindsModule lazy class
 * key. keepFieldType only declares a field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

public final class LocationPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.location.LocationPickerViewModel";
}
