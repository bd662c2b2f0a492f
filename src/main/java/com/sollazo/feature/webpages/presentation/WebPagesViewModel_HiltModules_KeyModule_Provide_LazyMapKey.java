/*
 * Holds the fully qualified WebPagesViewModel class name that serves as the lazy map key for
 * KeyModule.provide.
 */
package com.sollazo.feature.webpages.presentation;

public final class WebPagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.feature.webpages.presentation.WebPagesViewModel";

  static WebPagesViewModel keepFieldType;
}
