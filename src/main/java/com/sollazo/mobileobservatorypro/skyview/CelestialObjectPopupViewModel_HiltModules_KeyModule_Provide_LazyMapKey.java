package com.sollazo.mobileobservatorypro.skyview;

/**
 * A class representing the key for the lazy map of ViewModel types.
 */
public final class CelestialObjectPopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * lazyClassKeyName must equal the fully qualified name of CelestialObjectPopupViewModel.
   */
  static CelestialObjectPopupViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel";
}
