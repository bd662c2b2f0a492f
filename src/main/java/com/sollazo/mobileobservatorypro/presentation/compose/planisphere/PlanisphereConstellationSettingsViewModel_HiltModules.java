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

public final class PlanisphereConstellationSettingsViewModel_HiltModules {
  private PlanisphereConstellationSettingsViewModel_HiltModules() {
  }

  /**
   * Puts the view model into Hilt's view model map for the view-model component, keyed by
   * its class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereConstellationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        PlanisphereConstellationSettingsViewModel planisphereConstellationSettingsViewModel);
  }

  /**
   * Adds the class key to the activity-retained key set. The boolean is a marker only, and its value
   * is never read for meaning.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereConstellationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
