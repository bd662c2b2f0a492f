/*
 * Holds NotificationsViewModel's fully qualified name as KeyModule's lazy class key. It must match
 * the class name exactly.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel";
}
