/*
 * Holds the AppFeedbackViewModel class name used as the lazy map key for the view model binding.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

public final class AppFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppFeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackViewModel";
}
