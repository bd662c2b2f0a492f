/*
 * Holds the fully qualified SaturnMoonsViewModel name that BindsModule's LazyClassKey binding uses
 * as its string map key.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation;

/**
 * A class to facilitate {@link dagger.multibindings.LazyClassKey}.
 */
public final class SaturnMoonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsViewModel";

  static SaturnMoonsViewModel keepFieldType;
}
