/*
 * Holds SplashScreenViewModel's fully qualified name as a string for the BindsModule lazy class
 * key.
 */
package com.sollazo.mobileobservatorypro.feature.splash.presentation;

public final class SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenViewModel";

  static SplashScreenViewModel keepFieldType;
}
