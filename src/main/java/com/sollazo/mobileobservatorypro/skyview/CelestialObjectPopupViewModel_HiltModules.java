/*
 * Registers CelestialObjectPopupViewModel with Hilt's view model multibindings. One module binds
 * the class into the ViewModel map under its class key. The other puts that same key into the key
 * set.
 */
package com.sollazo.mobileobservatorypro.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CelestialObjectPopupViewModel_HiltModules {
  private CelestialObjectPopupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CelestialObjectPopupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CelestialObjectPopupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key matters here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CelestialObjectPopupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
