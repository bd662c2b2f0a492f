package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for WebPagesRepository dependencies.
 */
@Module
abstract class WebPagesProviderModule
