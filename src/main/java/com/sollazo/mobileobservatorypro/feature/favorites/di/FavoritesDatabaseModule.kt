package com.sollazo.mobileobservatorypro.feature.favorites.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings of its own; it only joins SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
class FavoritesDatabaseModule
