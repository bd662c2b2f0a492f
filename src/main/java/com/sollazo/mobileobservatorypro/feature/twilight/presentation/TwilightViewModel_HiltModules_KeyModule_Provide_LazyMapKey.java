/*
 * Class key string for the KeyModule entry; it has to match the BindsModule key string and
 * TwilightViewModel's full name.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation;

public final class TwilightViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel";

  static TwilightViewModel keepFieldType;
}
