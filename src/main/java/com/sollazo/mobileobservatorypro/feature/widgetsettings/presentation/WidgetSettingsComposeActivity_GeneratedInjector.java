/*
 * Contract the activity component implements, so that inject() in
 * Hilt_WidgetSettingsComposeActivity can fill a WidgetSettingsComposeActivity's fields.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

public interface WidgetSettingsComposeActivity_GeneratedInjector {
  void injectWidgetSettingsComposeActivity(
      WidgetSettingsComposeActivity widgetSettingsComposeActivity);
}
