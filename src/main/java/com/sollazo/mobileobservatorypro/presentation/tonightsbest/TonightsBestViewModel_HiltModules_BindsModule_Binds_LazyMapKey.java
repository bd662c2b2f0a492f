package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

/**
 * Holds the binary name of {@link TonightsBestViewModel}, used as a lazy map key.
 */
public final class TonightsBestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TonightsBestViewModel keepFieldType;

  /**
   * Must stay equal to the binary name of TonightsBestViewModel, so renaming or moving the class
   * needs this string updated.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel";
}
