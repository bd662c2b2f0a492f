package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for network-related dependencies.
 */
@Module
class NetworkModule
