/*
 * Holds the class-name key for KeyModule's key-set entry, together with a static field typed as
 * the ViewModel; the string has to match the ViewModel's fully qualified name.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

public final class SatelliteDatabaseOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SatelliteDatabaseOverviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewViewModel";
}
