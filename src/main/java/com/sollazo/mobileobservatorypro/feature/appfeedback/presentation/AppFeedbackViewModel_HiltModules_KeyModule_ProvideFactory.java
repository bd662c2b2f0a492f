/*
 * Factory for the key-set entry of AppFeedbackViewModel: get() and provide() both return the value
 * of KeyModule.provide.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

import dagger.internal.Factory;

public final class AppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
