/*
 * Lets code that Hilt does not inject fetch the DynamicImageService from the application-level
 * component.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.mobileobservatorypro.data.service.DynamicImageService

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DynamicImageServiceEntryPoint {
    fun dynamicImageService(): DynamicImageService
}
