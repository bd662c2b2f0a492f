/*
 * Registers PlanisphereViewModel with Hilt's view-model map. BindsModule puts the view model into
 * the map under a lazy class key, and KeyModule adds that same key to the key set with the value
 * true.
 */
package com.sollazo.feature.planisphere;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanisphereViewModel_HiltModules {
  private PlanisphereViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger supplies the argument, which becomes the map value for the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlanisphereViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned true serves only as a marker for the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
