package com.sollazo.feature.location.presentation;

/**
 * Represents a value that is uniquely associated with {@link SkyQualityMapViewModel}.
 */
public final class SkyQualityMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps a reference to SkyQualityMapViewModel alongside this key.
   */
  @SuppressWarnings("unused")
  static SkyQualityMapViewModel keepFieldType;

  /**
   * Must stay equal to SkyQualityMapViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.sollazo.feature.location.presentation.SkyQualityMapViewModel";
}
