package com.sollazo.feature.webpages.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so its bindings are app-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WebPagesModule
