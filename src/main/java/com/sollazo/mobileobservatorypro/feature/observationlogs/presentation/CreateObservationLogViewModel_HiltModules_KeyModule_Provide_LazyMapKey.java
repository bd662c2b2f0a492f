/*
 * Repeats the BindsModule key for the KeyModule entry: the same fully qualified class name string,
 * with a static field of the view model's type.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

public final class CreateObservationLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateObservationLogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel";
}
