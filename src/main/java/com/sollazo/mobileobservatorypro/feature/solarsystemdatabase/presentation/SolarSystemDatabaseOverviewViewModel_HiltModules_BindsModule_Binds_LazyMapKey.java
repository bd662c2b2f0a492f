/*
 * Holds the view model's fully qualified class name as a string for the BindsModule lazy class
 * key; it must change if the class moves or is renamed.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

public final class SolarSystemDatabaseOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewViewModel";

  static SolarSystemDatabaseOverviewViewModel keepFieldType;
}
