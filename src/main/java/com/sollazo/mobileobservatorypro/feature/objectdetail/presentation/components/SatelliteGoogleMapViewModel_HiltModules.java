package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s to install
 * {@link androidx.lifecycle.ViewModel} bindings into the map with a key corresponding to the
 * {@link androidx.lifecycle.ViewModel} class for which it is providing the ViewModel.
 */
public final class SatelliteGoogleMapViewModel_HiltModules {
  private SatelliteGoogleMapViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a map entry keyed by the view model class. The boolean value only marks that a binding
     * for that class exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SatelliteGoogleMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under the same class key that KeyModule uses, so
     * the two entries line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SatelliteGoogleMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SatelliteGoogleMapViewModel vm);
  }
}
