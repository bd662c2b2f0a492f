/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. create returns one shared instance held
 * by InstanceHolder, and get always returns true by delegating to the module.
 */
package com.sollazo.mobileobservatorypro.presentation.events;

import dagger.internal.Factory;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized on first access, so the JVM's class-loading rules
   * create the shared instance lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
