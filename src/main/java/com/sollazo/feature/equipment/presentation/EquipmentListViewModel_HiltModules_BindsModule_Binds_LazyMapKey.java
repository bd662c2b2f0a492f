/*
 * Stores the view model's fully qualified class name as its lazy class key string.
 */
package com.sollazo.feature.equipment.presentation;

public final class EquipmentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EquipmentListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.equipment.presentation.EquipmentListViewModel";
}
