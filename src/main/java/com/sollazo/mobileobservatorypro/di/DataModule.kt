package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for infrastructure dependencies.
 */
@Module
abstract class DataModule
