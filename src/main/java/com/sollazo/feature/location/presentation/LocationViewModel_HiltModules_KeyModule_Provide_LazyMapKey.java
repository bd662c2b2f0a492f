package com.sollazo.feature.location.presentation;

/**
 * Represents a value that is uniquely associated with {@link LocationViewModel}.
 */
public final class LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps a reference to LocationViewModel alongside this key.
   */
  @SuppressWarnings("unused")
  static LocationViewModel keepFieldType;

  /**
   * Must stay equal to LocationViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.sollazo.feature.location.presentation.LocationViewModel";
}
