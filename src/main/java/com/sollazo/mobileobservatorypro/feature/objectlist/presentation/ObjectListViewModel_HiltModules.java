/*
 * Registers ObjectListViewModel with Hilt's ViewModel maps: one module binds the class into the
 * ViewModel map and the other marks its key as present in the key set.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObjectListViewModel_HiltModules {
  private ObjectListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected ObjectListViewModel to the multibound ViewModel map under a lazy class
     * key, so the map entry is typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ObjectListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObjectListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key, so the key set lists this ViewModel without the
     * ViewModel itself being built.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ObjectListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
