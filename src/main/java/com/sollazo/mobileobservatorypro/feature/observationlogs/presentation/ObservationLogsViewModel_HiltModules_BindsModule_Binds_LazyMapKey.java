/*
 * Stores the lazy map key as the view model's fully qualified class name, beside a static field of
 * that type.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

public final class ObservationLogsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ObservationLogsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel";
}
