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

public final class PlanisphereLabelsSettingsViewModel_HiltModules {
  private PlanisphereLabelsSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in Hilt's view model map in the view-model component, keyed
     * by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereLabelsSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records the class key in the activity-retained key set. The boolean is a marker and carries no
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereLabelsSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
