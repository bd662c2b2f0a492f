/*
 * Holds the view model's fully qualified class name for the KeyModule lazy class key; it must
 * match if the view model is moved or renamed.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

public final class SolarSystemDatabaseOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewViewModel";

  static SolarSystemDatabaseOverviewViewModel keepFieldType;
}
