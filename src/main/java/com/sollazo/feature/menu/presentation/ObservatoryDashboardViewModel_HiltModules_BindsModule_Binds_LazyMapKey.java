/*
 * Holds the fully qualified view model class name used as the lazy class key for the binds entry,
 * plus a field typed to that class.
 */
package com.sollazo.feature.menu.presentation;

public final class ObservatoryDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName  = "com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel";

  static ObservatoryDashboardViewModel keepFieldType;
}
