/*
 * Holds AboutViewModel's fully qualified class name as a string for the KeyModule entry, plus an
 * AboutViewModel-typed field.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about;

public final class AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.settings.about.AboutViewModel";

  static AboutViewModel keepFieldType;
}
