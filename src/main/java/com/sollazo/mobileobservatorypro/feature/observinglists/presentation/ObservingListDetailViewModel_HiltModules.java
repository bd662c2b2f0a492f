/*
 * Registers ObservingListDetailViewModel with Hilt's view model map through two nested modules.
 * BindsModule supplies the view model under its class key, and KeyModule adds that same key to the
 * key set.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObservingListDetailViewModel_HiltModules {
  private ObservingListDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This entry binds the concrete view model as a ViewModel map value keyed by its class, so a
     * lookup by that key yields an ObservingListDetailViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ObservingListDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObservingListDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks that the key is present. The key set records the class key, not
     * the boolean.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ObservingListDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
