package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for manager class dependencies.
 */
@Module
abstract class ManagerModule
