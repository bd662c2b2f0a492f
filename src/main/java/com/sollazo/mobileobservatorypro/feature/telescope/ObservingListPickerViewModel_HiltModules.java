/*
 * Registers ObservingListPickerViewModel in Hilt's view-model map. BindsModule binds the key to
 * the concrete view model as a ViewModel, and KeyModule adds the same lazy class key to the key
 * set with true as its value.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObservingListPickerViewModel_HiltModules {
  /**
   * The private constructor blocks creating this holder; it only groups the two nested modules.
   */
  private ObservingListPickerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ObservingListPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObservingListPickerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ObservingListPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
