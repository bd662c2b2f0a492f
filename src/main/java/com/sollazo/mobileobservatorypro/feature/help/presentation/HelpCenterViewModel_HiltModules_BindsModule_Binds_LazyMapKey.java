package com.sollazo.mobileobservatorypro.feature.help.presentation;

/**
 * Holds the lazy class key name of the {@link HelpCenterViewModel} map binding.
 */
public final class HelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HelpCenterViewModel's fully qualified name, because the map binding is keyed by
   * this string.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel";
  static HelpCenterViewModel keepFieldType;
}
