package com.sollazo.feature.location.di

import dagger.Module

/**
 * Dagger module for location feature dependencies.
 */
@Module
class LocationModule
