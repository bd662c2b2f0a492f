/*
 * Holds the SaturnMoonsViewModel class name that KeyModule's entry uses as its lazy key; the
 * string is identical to the BindsModule key.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation;

/**
 * A class to facilitate {@link dagger.multibindings.LazyClassKey}.
 */
public final class SaturnMoonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsViewModel";

  static SaturnMoonsViewModel keepFieldType;
}
