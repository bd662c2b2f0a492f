/*
 * Holds the class-name key for the lazy map binding of the ViewModel, together with a static field
 * typed as that ViewModel.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

public final class SatelliteDatabaseOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SatelliteDatabaseOverviewViewModel keepFieldType;

  /**
   * This name must match the ViewModel's fully qualified name exactly, or the binding will not be
   * found under it.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewViewModel";
}
