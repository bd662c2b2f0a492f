package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for SkyQualityViewModel dependencies.
 */
@Module
abstract class SkyQualityBindingModule
