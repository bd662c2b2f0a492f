/*
 * Registers EventsViewModel in Hilt's view model map under a lazily resolved class key.
 * BindsModule maps that key to the injected instance, typed as ViewModel. KeyModule adds a true
 * entry to the key set, so the key is known without building the view model.
 */
package com.sollazo.mobileobservatorypro.presentation.events;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventsViewModel_HiltModules {
  private EventsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
