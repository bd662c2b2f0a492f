package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for satellite-related dependencies.
 */
@Module
class SatelliteDatabaseModule
