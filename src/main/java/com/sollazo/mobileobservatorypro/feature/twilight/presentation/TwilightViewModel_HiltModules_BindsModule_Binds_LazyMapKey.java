/*
 * Holds the string form of the class key for the BindsModule entry; the string must stay equal to
 * TwilightViewModel's fully qualified name.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation;

public final class TwilightViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel";

  static TwilightViewModel keepFieldType;
}
