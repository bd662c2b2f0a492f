/*
 * Stores ObjectDetailViewModel's fully qualified class name as a plain string matching the
 * @LazyClassKey on BindsModule.binds. Because it is a literal, it must be edited by hand if the
 * class is renamed or moved.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

/**
 * Lazy map key for {@link com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel}.
 */
public final class ObjectDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel";

  static ObjectDetailViewModel keepFieldType;
}
