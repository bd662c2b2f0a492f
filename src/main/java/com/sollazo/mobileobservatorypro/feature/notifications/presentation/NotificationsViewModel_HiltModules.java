/*
 * Registers NotificationsViewModel with Hilt through two Dagger modules. BindsModule binds the
 * view model into Hilt's view model map under a lazy class key, and KeyModule adds true under the
 * same key to the key set.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsViewModel_HiltModules {
  /**
   * Private because the outer class only groups the two modules.
   */
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
