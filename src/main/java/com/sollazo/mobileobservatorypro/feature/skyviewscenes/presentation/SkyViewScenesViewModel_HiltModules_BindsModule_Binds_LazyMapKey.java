/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding, plus
 * a field typed to the view model class.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

public final class SkyViewScenesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel";

  static SkyViewScenesViewModel keepFieldType;
}
