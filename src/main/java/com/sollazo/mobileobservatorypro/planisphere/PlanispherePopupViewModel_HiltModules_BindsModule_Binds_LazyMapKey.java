/*
 * Keeps the binds-module map key as the view model's full class name, next to a field declared
 * with that class type.
 */
package com.sollazo.mobileobservatorypro.planisphere;

public final class PlanispherePopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel";

  static PlanispherePopupViewModel keepFieldType;
}
