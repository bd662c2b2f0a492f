/*
 * Supplies KeyModule's key-set entry for EventActionsViewModel as a Dagger Factory<Boolean>.
 * create always returns the one shared instance held in InstanceHolder, and get boxes
 * KeyModule.provide, which is always true.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

import dagger.internal.Factory;

public final class EventActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventActionsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EventActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventActionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
