/*
 * Holds AlignmentViewModel's full class name as the string for the KeyModule lazy key, next to a
 * static field whose type is that class.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

public final class AlignmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AlignmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel";
}
