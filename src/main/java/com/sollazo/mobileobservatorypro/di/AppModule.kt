package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * App-level Hilt module.
 */
@Module
class AppModule
