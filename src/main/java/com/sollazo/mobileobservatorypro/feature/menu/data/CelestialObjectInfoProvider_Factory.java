/*
 * Builds CelestialObjectInfoProvider for Dagger from an Android Context, a JDPositionManager, a
 * DynamicImageService and DateFormats. The factory stores providers, get resolves them when an
 * instance is wanted, and newInstance calls the constructor with ready values.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CelestialObjectInfoProvider_Factory implements Factory<CelestialObjectInfoProvider> {
  // No dependency is looked up when the factory is created; the four providers are only queried
  // inside get().
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<DynamicImageService> dynamicImageServiceProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private CelestialObjectInfoProvider_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<DateFormats> dateFormatsProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.dynamicImageServiceProvider = dynamicImageServiceProvider;
    this.dateFormatsProvider = dateFormatsProvider;
  }

  @Override
  public CelestialObjectInfoProvider get() {
    // Arguments are evaluated left to right, so providers run in the order context, position
    // manager, image service, date formats; a new CelestialObjectInfoProvider is built on each
    // call.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), dynamicImageServiceProvider.get(), dateFormatsProvider.get());
  }

  // The constructor is private, so this is the only way to make the factory.
  public static CelestialObjectInfoProvider_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<DynamicImageService> dynamicImageServiceProvider,
      Provider<DateFormats> dateFormatsProvider) {
    return new CelestialObjectInfoProvider_Factory(contextProvider, jdPositionManagerProvider, dynamicImageServiceProvider, dateFormatsProvider);
  }

  public static CelestialObjectInfoProvider newInstance(Context context,
      JDPositionManager jdPositionManager, DynamicImageService dynamicImageService,
      DateFormats dateFormats) {
    return new CelestialObjectInfoProvider(context, jdPositionManager, dynamicImageService, dateFormats);
  }
}
