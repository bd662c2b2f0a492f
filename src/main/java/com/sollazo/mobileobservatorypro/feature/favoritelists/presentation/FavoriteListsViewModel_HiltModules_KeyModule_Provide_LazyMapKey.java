/*
 * Gives KeyModule's lazy class key the view model's fully qualified name, beside a field typed to
 * that class.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation;

public final class FavoriteListsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FavoriteListsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel";
}
