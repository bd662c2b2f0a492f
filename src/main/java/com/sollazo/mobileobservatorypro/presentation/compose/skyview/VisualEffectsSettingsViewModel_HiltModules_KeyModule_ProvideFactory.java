/*
 * Dagger factory for KeyModule.provide. get and the static provide both return what
 * KeyModule.provide returns, and create hands out one shared instance from InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import dagger.internal.Factory;

public final class VisualEffectsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   public static VisualEffectsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return VisualEffectsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return VisualEffectsSettingsViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   /**
    * The nested holder class delays creating INSTANCE until create first touches it.
    */
   public static final class InstanceHolder {
      static final VisualEffectsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisualEffectsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
