/*
 * Dagger factory for LocationPickerViewModel, which has no dependencies. create returns a single
 * shared factory from InstanceHolder, and every get builds a new view model through newInstance.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import dagger.internal.Factory;

public final class LocationPickerViewModel_Factory implements Factory<LocationPickerViewModel> {
  @Override
  public LocationPickerViewModel get() {
    return newInstance();
  }

  public static LocationPickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickerViewModel newInstance() {
    return new LocationPickerViewModel();
  }

  public static final class InstanceHolder {
    public static final LocationPickerViewModel_Factory INSTANCE = new LocationPickerViewModel_Factory();
  }
}
