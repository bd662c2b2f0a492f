package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for database and data source bindings.
 */
@Module
class FaintStarDatabaseModule
