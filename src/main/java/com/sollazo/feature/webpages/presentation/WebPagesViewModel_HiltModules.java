/*
 * Hilt modules that register WebPagesViewModel for Hilt's view model lookup. BindsModule puts the
 * view model into the ViewModel map under its lazy class key, and KeyModule adds the same key with
 * the value true to the key set. Both modules have private constructors and only abstract or
 * static members.
 */
package com.sollazo.feature.webpages.presentation;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebPagesViewModel_HiltModules {
  private WebPagesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WebPagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebPagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebPagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
