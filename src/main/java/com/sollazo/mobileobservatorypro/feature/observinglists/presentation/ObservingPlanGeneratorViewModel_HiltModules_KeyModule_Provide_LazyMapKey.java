/*
 * String key for the KeyModule entry; it must equal ObservingPlanGeneratorViewModel's fully
 * qualified name, as the BindsModule key does.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

public final class ObservingPlanGeneratorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ObservingPlanGeneratorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel";
}
