/*
 * Registers ObjectDetailViewModel in Hilt's view model maps under a lazy class key. KeyModule
 * contributes a true entry that marks the class as a known key. BindsModule maps the same key to
 * the injected instance, typed as ViewModel. Both entries must carry the same class key.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObjectDetailViewModel_HiltModules {
  private ObjectDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ObjectDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ObjectDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObjectDetailViewModel vm);
  }
}
