/*
 * Builds ObjectDescriptionsSolarSystemPhysicalParametersDataSource instances for Dagger from a
 * Context provider and an ObjectDescriptionsDownloadService provider. create stores the two
 * providers. get reads one value from each and passes them to newInstance, which calls the
 * constructor, so every get call constructs a new data source.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDescriptionsSolarSystemPhysicalParametersDataSource_Factory implements Factory<ObjectDescriptionsSolarSystemPhysicalParametersDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider;

  private ObjectDescriptionsSolarSystemPhysicalParametersDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider) {
    this.contextProvider = contextProvider;
    this.objectDescriptionsServiceProvider = objectDescriptionsServiceProvider;
  }

  @Override
  public ObjectDescriptionsSolarSystemPhysicalParametersDataSource get() {
    // Providers are read in constructor argument order, context first and then the download
    // service, matching the parameter order of newInstance.
    return newInstance(contextProvider.get(), objectDescriptionsServiceProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The providers are
   * kept here and are not queried until get runs.
   */
  public static ObjectDescriptionsSolarSystemPhysicalParametersDataSource_Factory create(
      Provider<Context> contextProvider,
      Provider<ObjectDescriptionsDownloadService> objectDescriptionsServiceProvider) {
    return new ObjectDescriptionsSolarSystemPhysicalParametersDataSource_Factory(contextProvider, objectDescriptionsServiceProvider);
  }

  /**
   * Needs no factory instance; it forwards both arguments straight to the data source constructor.
   */
  public static ObjectDescriptionsSolarSystemPhysicalParametersDataSource newInstance(Context context,
      ObjectDescriptionsDownloadService objectDescriptionsService) {
    return new ObjectDescriptionsSolarSystemPhysicalParametersDataSource(context, objectDescriptionsService);
  }
}
