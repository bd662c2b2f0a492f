package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for first launch dependencies.
 */
@Module
abstract class FirstLaunchModule
