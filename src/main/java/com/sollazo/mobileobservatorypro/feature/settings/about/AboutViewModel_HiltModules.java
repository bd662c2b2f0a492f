/*
 * Hilt modules that register AboutViewModel with Hilt's view model lookup. BindsModule adds the
 * class into the ViewModel map, and KeyModule adds a true entry under the same class key to the
 * key set. Both modules are keyed by the class through LazyClassKey, so the two entries line up.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks AboutViewModel as present in the key set; the key itself carries
     * the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
