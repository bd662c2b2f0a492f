/*
 * Records the view model's fully qualified class name, the string used for its lazy class key.
 */
package com.sollazo.feature.equipment.presentation;

public final class AstroCalculatorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AstroCalculatorsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel";
}
