/*
 * Supplies MobileObservatoryNavigator objects to Dagger without any inputs. create() always
 * returns the single factory in InstanceHolder, and get() delegates to newInstance(), so every
 * call yields a new navigator.
 */
package com.sollazo.mobileobservatorypro.core.navigation;

import dagger.internal.Factory;

public final class MobileObservatoryNavigator_Factory implements Factory<MobileObservatoryNavigator> {
  @Override
  public MobileObservatoryNavigator get() {
    return newInstance();
  }

  public static MobileObservatoryNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileObservatoryNavigator newInstance() {
    return new MobileObservatoryNavigator();
  }

  public static final class InstanceHolder {
    public static final MobileObservatoryNavigator_Factory INSTANCE = new MobileObservatoryNavigator_Factory();
  }
}
