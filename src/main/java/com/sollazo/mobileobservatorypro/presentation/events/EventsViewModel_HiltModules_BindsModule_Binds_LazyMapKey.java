/*
 * Supplies the fully qualified EventsViewModel name used as the BindsModule lazy class key.
 * keepFieldType only declares a field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.events;

public final class EventsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EventsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel";
}
