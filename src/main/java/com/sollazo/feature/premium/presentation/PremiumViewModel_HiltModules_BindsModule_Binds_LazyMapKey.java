package com.sollazo.feature.premium.presentation;

public final class PremiumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lookup misses.
   */
  public static String lazyClassKeyName = "com.sollazo.feature.premium.presentation.PremiumViewModel";

  // Holds a type reference so the keyed class is kept.
  static PremiumViewModel keepFieldType;
}
