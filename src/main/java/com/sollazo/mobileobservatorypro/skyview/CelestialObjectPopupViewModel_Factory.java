/*
 * Builds CelestialObjectPopupViewModel instances for Dagger from four providers: context, image
 * service, saved state handle and position manager. A factory is made only through create, which
 * keeps the providers. Each get then asks every provider for a value and hands the four to
 * newInstance, which calls the view model's constructor. The factory itself holds no view model
 * and caches nothing.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CelestialObjectPopupViewModel_Factory implements Factory<CelestialObjectPopupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private CelestialObjectPopupViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    this.contextProvider = contextProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  @Override
  public CelestialObjectPopupViewModel get() {
    // Asks the providers in constructor-parameter order each time, so each call builds a new view
    // model and does not reuse an earlier one.
    return newInstance(contextProvider.get(), dynamicImageServiceProvider.get(), savedStateHandleProvider.get(), jdPositionManagerProvider.get());
  }

  public static CelestialObjectPopupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    return new CelestialObjectPopupViewModel_Factory(contextProvider, dynamicImageServiceProvider, savedStateHandleProvider, jdPositionManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without providers.
   */
  public static CelestialObjectPopupViewModel newInstance(Context context,
      DynamicImageService dynamicImageService, SavedStateHandle savedStateHandle,
      JDPositionManager jdPositionManager) {
    return new CelestialObjectPopupViewModel(context, dynamicImageService, savedStateHandle, jdPositionManager);
  }
}
