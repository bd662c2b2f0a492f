/*
 * Holds the view model's fully qualified class name as the string form of its lazy class key.
 */
package com.sollazo.feature.equipment.presentation;

public final class AddEditEquipmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddEditEquipmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel";
}
