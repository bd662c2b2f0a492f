package com.sollazo.feature.location.presentation;

/**
 * Represents a value that is uniquely associated with {@link StartupLocationViewModel}.
 */
public final class StartupLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps a reference to StartupLocationViewModel alongside this key.
   */
  @SuppressWarnings("unused")
  static StartupLocationViewModel keepFieldType;

  /**
   * Must stay equal to StartupLocationViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.sollazo.feature.location.presentation.StartupLocationViewModel";
}
