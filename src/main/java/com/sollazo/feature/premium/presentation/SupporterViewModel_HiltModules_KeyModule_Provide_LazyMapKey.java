package com.sollazo.feature.premium.presentation;

public final class SupporterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lookup misses.
   */
  public static String lazyClassKeyName = "com.sollazo.feature.premium.presentation.SupporterViewModel";

  // Holds a type reference so the keyed class is kept.
  static SupporterViewModel keepFieldType;
}
