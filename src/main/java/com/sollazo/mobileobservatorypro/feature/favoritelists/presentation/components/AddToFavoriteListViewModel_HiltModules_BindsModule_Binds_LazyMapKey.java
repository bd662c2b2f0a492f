/*
 * Holds AddToFavoriteListViewModel's fully qualified name as the BindsModule lazy map key, beside
 * a field typed to that class.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components;

public final class AddToFavoriteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddToFavoriteListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel";
}
