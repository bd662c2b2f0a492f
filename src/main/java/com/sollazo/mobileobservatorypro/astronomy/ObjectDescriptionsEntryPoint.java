/*
 * Hilt entry point on the singleton component, fetched with EntryPoints.get by code that Hilt
 * cannot inject.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Grants access to ObjectDescriptionsDownloadService.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ObjectDescriptionsEntryPoint
{
	ObjectDescriptionsDownloadService getObjectDescriptionsDownloadService();
}
