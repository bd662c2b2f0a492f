/*
 * Two Dagger modules enter PlanisphereMarkerLinesSettingsViewModel into Hilt's view model maps
 * under a lazy class key. BindsModule binds the concrete type as ViewModel, and KeyModule adds the
 * matching key-set entry.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanisphereMarkerLinesSettingsViewModel_HiltModules {
  private PlanisphereMarkerLinesSettingsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    /**
     * Private constructors, here and on the outer class, keep these as annotation holders that are
     * never instantiated or subclassed.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereMarkerLinesSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlanisphereMarkerLinesSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereMarkerLinesSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
