package com.sollazo.feature.planisphere;

public final class PlanisphereViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the lookup misses.
   */
  public static String lazyClassKeyName = "com.sollazo.feature.planisphere.PlanisphereViewModel";

  // Holds a type reference so the keyed class is kept.
  static PlanisphereViewModel keepFieldType;
}
