/*
 * Keeps EquipmentListViewModel's fully qualified name as a string key, next to a static field
 * whose declared type references that class.
 */
package com.sollazo.feature.equipment.presentation;

public final class EquipmentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.equipment.presentation.EquipmentListViewModel";

  @SuppressWarnings("unused")
  static EquipmentListViewModel keepFieldType;
}
