package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for CelestialObjectInfo dependencies.
 */
@Module
abstract class CelestialObjectInfoModule
