package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for SolarEclipseCalendarViewModel dependencies.
 */
@Module
abstract class SolarEclipseCandidateCityModule
