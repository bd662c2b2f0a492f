package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module providing repositories needed by [LocationSearchService].
 */
@Module
abstract class LocationSearchModule
