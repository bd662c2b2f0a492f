package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.di

import dagger.Module

/**
 * Declares no bindings.
 */
@Module
abstract class SolarSystemDatabaseOverviewModule
