package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

public final class FavoriteEventsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds a reference to the key class so that it is kept.
  static FavoriteEventsViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of FavoriteEventsViewModel. Change it together with any
   * rename or move of that class.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel";
}
