/*
 * Holds the class name string that serves as KeyModule's lazy map key.
 */
package com.sollazo.feature.skyview;

public final class DraggableGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DraggableGridViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.skyview.DraggableGridViewModel";
}
