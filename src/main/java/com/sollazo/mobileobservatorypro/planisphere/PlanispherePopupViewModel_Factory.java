/*
 * Creates PlanispherePopupViewModel objects for Dagger: create wraps a Context provider and a
 * DynamicImageService provider, get pulls one value from each and hands both to newInstance, and
 * newInstance calls the view model's constructor directly, which also lets callers that already
 * hold both values skip the providers.
 */
package com.sollazo.mobileobservatorypro.planisphere;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanispherePopupViewModel_Factory implements Factory<PlanispherePopupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  private PlanispherePopupViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider) {
    this.contextProvider = contextProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
  }

  @Override
  public PlanispherePopupViewModel get() {
    // Both providers are read again on every call, so each call builds a new view model.
    return newInstance(contextProvider.get(), dynamicImageServiceProvider.get());
  }

  public static PlanispherePopupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider) {
    return new PlanispherePopupViewModel_Factory(contextProvider, dynamicImageServiceProvider);
  }

  public static PlanispherePopupViewModel newInstance(Context context,
      DynamicImageService dynamicImageService) {
    return new PlanispherePopupViewModel(context, dynamicImageService);
  }
}
