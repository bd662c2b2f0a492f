/*
 * Declares two Dagger modules that register AppFeedbackViewModel with Hilt's view model map, keyed
 * lazily by its class.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppFeedbackViewModel_HiltModules {
  private AppFeedbackViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected AppFeedbackViewModel as a ViewModel entry, so the Hilt factory can create
     * it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppFeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppFeedbackViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; the value true only marks that the class is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppFeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
