package com.sollazo.mobileobservatorypro.feature.help.presentation;

/**
 * Holds the lazy class key name of the {@link HelpCenterViewModel} map binding.
 */
public final class HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must be the same string as the binds key, so both map entries refer to HelpCenterViewModel.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel";
  static HelpCenterViewModel keepFieldType;
}
