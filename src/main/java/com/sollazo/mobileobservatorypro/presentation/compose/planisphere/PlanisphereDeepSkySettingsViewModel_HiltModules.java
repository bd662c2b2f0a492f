package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanisphereDeepSkySettingsViewModel_HiltModules {
  private PlanisphereDeepSkySettingsViewModel_HiltModules() {
  }

  /**
   * Enters the view model into Hilt's view model map in the view-model component, keyed by
   * its class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereDeepSkySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel);
  }

  /**
   * Lists the class key in the activity-retained key set. The returned true is only a presence
   * marker.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereDeepSkySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
