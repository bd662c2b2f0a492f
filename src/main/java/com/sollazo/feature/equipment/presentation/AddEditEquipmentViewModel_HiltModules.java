/*
 * Registers AddEditEquipmentViewModel with Hilt's view model maps. BindsModule adds the view model
 * as a ViewModel entry under a lazy class key, and KeyModule adds a matching key-set entry whose
 * value is true. The outer holder and both modules have private constructors, so none is
 * instantiated through them.
 */
package com.sollazo.feature.equipment.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddEditEquipmentViewModel_HiltModules {
  private AddEditEquipmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddEditEquipmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddEditEquipmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddEditEquipmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
