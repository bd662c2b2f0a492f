/*
 * Dagger factory for SatelliteDetailsRepository, which combines an Android Context, an
 * ArtificialSatellitePropertiesManager and an ObjectDescriptionsDownloadService. create captures
 * the three providers, get resolves them in that order, and newInstance passes them by position to
 * the constructor.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import android.content.Context;

import com.sollazo.database.manager.ArtificialSatellitePropertiesManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SatelliteDetailsRepository_Factory implements Factory<SatelliteDetailsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ArtificialSatellitePropertiesManager> artificialSatellitePropertiesManagerProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  private SatelliteDetailsRepository_Factory(Provider<Context> contextProvider,
      Provider<ArtificialSatellitePropertiesManager> artificialSatellitePropertiesManagerProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider) {
    this.contextProvider = contextProvider;
    this.artificialSatellitePropertiesManagerProvider = artificialSatellitePropertiesManagerProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
  }

  /**
   * Each call pulls all three dependencies again and builds a new repository. If a provider
   * throws, construction stops before the providers after it are asked.
   */
  @Override
  public SatelliteDetailsRepository get() {
    return newInstance(contextProvider.get(), artificialSatellitePropertiesManagerProvider.get(), objectDescriptionsServiceProvider.get());
  }

  public static SatelliteDetailsRepository_Factory create(Provider<Context> contextProvider,
      Provider<ArtificialSatellitePropertiesManager> artificialSatellitePropertiesManagerProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider) {
    return new SatelliteDetailsRepository_Factory(contextProvider, artificialSatellitePropertiesManagerProvider, objectDescriptionsServiceProvider);
  }

  /**
   * The argument order is Context, properties manager, descriptions service, matching get. Since
   * all three types differ, mixing up the arguments would not compile.
   */
  public static SatelliteDetailsRepository newInstance(Context context,
      ArtificialSatellitePropertiesManager artificialSatellitePropertiesManager,
      ObjectDescriptionsDownloadService objectDescriptionsService) {
    return new SatelliteDetailsRepository(context, artificialSatellitePropertiesManager, objectDescriptionsService);
  }
}
