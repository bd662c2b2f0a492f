package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

public final class EventActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds a reference to the key class so that it is kept.
  static EventActionsViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of EventActionsViewModel. Change it together with any
   * rename or move of that class.
   */
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.EventActionsViewModel";
}
