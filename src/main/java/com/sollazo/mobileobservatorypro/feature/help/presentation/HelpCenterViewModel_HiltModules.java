/*
 * Registers HelpCenterViewModel with Hilt's view model lookup through two Dagger modules keyed by
 * the view model class: one binds the instance into the ViewModel map, the other marks the class
 * in the key set.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HelpCenterViewModel_HiltModules {
  private HelpCenterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HelpCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HelpCenterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HelpCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only records membership; the map key carries the information.
      return true;
    }
  }
}
