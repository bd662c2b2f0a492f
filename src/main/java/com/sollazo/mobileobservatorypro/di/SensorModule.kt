package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for sensor and hardware-related dependencies.
 */
@Module
class SensorModule
