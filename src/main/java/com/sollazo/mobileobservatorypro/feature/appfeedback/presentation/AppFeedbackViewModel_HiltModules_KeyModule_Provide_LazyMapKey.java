/*
 * Holds the AppFeedbackViewModel class name used as the lazy map key for the key-set entry.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

public final class AppFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppFeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackViewModel";
}
