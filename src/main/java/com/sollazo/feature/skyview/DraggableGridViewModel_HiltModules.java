/*
 * Registers DraggableGridViewModel with Hilt's view model map: BindsModule binds it as a ViewModel
 * keyed by its class, and KeyModule adds the same class key to the key set.
 */
package com.sollazo.feature.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DraggableGridViewModel_HiltModules {
  private DraggableGridViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DraggableGridViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DraggableGridViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DraggableGridViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Key set entries carry true; the class key is what identifies the view model.
      return true;
    }
  }
}
