/*
 * Stores ObservingListPickerViewModel's full class name as the lazy map key string for the
 * BindsModule entry, together with a static field typed with that class.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

public final class ObservingListPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ObservingListPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerViewModel";
}
