/*
 * Dagger Hilt modules that register VisualEffectsSettingsViewModel for Hilt's ViewModel lookup.
 * BindsModule binds the view model into the ViewModel map under its lazy class key. KeyModule adds
 * the same class key to the Hilt view model key set with the value true.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisualEffectsSettingsViewModel_HiltModules {
   /**
    * Only a holder for the two nested modules; the private constructor prevents instances.
    */
   private VisualEffectsSettingsViewModel_HiltModules() {
   }

   @Module
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      @IntoMap
      @LazyClassKey(VisualEffectsSettingsViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(VisualEffectsSettingsViewModel viewModel);
   }

   @Module
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(VisualEffectsSettingsViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
         // The constant true is the map value stored for this class key.
         return true;
      }
   }
}
