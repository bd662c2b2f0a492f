/*
 * Same class-name key and typed field as the binds-module key holder, here for the key-set module.
 */
package com.sollazo.mobileobservatorypro.planisphere;

public final class PlanispherePopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel";

  static PlanispherePopupViewModel keepFieldType;
}
