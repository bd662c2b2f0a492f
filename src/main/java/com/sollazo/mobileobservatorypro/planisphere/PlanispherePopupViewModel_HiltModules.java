/*
 * Registers PlanispherePopupViewModel with Hilt through two modules, both keyed lazily by the
 * view-model class: one binds the instance into the view-model map, the other adds its key to the
 * key set.
 */
package com.sollazo.mobileobservatorypro.planisphere;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanispherePopupViewModel_HiltModules {
  private PlanispherePopupViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PlanispherePopupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlanispherePopupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PlanispherePopupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the presence of the key is what counts.
      return true;
    }
  }
}
