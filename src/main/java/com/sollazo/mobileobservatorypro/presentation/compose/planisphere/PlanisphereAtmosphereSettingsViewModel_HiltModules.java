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

public final class PlanisphereAtmosphereSettingsViewModel_HiltModules {
  private PlanisphereAtmosphereSettingsViewModel_HiltModules() {
  }

  /**
   * Adds the view model to Hilt's view model map in the view-model component, keyed by its
   * class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlanisphereAtmosphereSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        PlanisphereAtmosphereSettingsViewModel planisphereAtmosphereSettingsViewModel);
  }

  /**
   * Registers the same class key in the activity-retained key set. The true value is only a marker;
   * the key carries the meaning.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlanisphereAtmosphereSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
