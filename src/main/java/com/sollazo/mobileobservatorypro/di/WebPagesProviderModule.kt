/*
 * Binds WebPagesResourceProvider to WebPagesResourceProviderImpl across the application, so code
 * in the feature package that asks for the interface receives the app's implementation.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.feature.webpages.domain.provider.WebPagesResourceProvider
import com.sollazo.mobileobservatorypro.providers.WebPagesResourceProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for WebPagesRepository dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WebPagesProviderModule {
    @Binds
    abstract fun bindWebPagesResourceProvider(impl: WebPagesResourceProviderImpl): WebPagesResourceProvider
}
