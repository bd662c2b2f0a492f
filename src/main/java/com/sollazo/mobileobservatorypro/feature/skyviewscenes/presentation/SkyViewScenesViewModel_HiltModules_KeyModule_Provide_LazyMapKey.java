/*
 * Holds the same class name string as the BindsModule key holder, here tied to the KeyModule
 * provide binding, so both map entries use one key.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

public final class SkyViewScenesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel";

  static SkyViewScenesViewModel keepFieldType;
}
