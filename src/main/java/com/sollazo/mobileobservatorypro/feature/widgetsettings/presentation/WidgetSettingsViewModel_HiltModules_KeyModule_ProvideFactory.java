/*
 * Exposes KeyModule.provide as a Factory of Boolean. create hands out the single instance kept in
 * InstanceHolder, and get boxes the constant true that provide returns.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation;

import dagger.internal.Factory;

public final class WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so the first create() call creates it and later
     * calls reuse it.
     */
    static final WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
