package com.sollazo.mobileobservatorypro.presentation.timecontrol;

/**
 * Holds the binary name of {@link TimeControlViewModel}, used as a lazy map key.
 */
public final class TimeControlViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TimeControlViewModel keepFieldType;

  /**
   * Must stay equal to the binary name of TimeControlViewModel, so renaming or moving the class
   * needs this string updated.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel";
}
