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

public final class PlanisphereDisplaySettingsViewModel_HiltModules {
  private PlanisphereDisplaySettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the view model in Hilt's view model map for the view-model component, keyed by
     * its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereDisplaySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        PlanisphereDisplaySettingsViewModel planisphereDisplaySettingsViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the activity-retained key set. The true value only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereDisplaySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
