/*
 * Gives WorkingListViewModel's full class name as the BindsModule lazy map key string, with a
 * static field typed with that class.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

public final class WorkingListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorkingListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.telescope.WorkingListViewModel";
}
