/*
 * Registers ObservingPlanGeneratorViewModel with Hilt's ViewModel support through two Dagger
 * modules that use the same lazy class key.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObservingPlanGeneratorViewModel_HiltModules {
  private ObservingPlanGeneratorViewModel_HiltModules() {
  }

  /**
   * Puts true into Hilt's key set under this class, marking it as a Hilt ViewModel.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ObservingPlanGeneratorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected instance into the ViewModel map under that same key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ObservingPlanGeneratorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObservingPlanGeneratorViewModel vm);
  }
}
