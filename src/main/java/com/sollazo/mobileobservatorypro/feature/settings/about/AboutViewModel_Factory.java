/*
 * Dagger factory for AboutViewModel, which takes no dependencies; one shared factory instance
 * builds a new view model on every get().
 */
package com.sollazo.mobileobservatorypro.feature.settings.about;

import dagger.internal.Factory;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  @Override
  public AboutViewModel get() {
    return newInstance();
  }

  /**
   * Returns the single instance held in InstanceHolder instead of allocating a new factory on each
   * call.
   */
  public static AboutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutViewModel newInstance() {
    return new AboutViewModel();
  }

  /**
   * The nested holder creates INSTANCE only when this class is first used, which the JVM performs
   * once.
   */
  public static final class InstanceHolder {
    public static final AboutViewModel_Factory INSTANCE = new AboutViewModel_Factory();
  }
}
