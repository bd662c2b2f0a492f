/*
 * Holds AboutViewModel's fully qualified class name as a string, matching the LazyClassKey of the
 * binds method, plus an AboutViewModel-typed field.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about;

public final class AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.settings.about.AboutViewModel";

  static AboutViewModel keepFieldType;
}
