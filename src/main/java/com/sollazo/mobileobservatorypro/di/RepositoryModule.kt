package com.sollazo.mobileobservatorypro.di

import dagger.Module

/**
 * Hilt module for repository bindings.
 */
@Module
abstract class RepositoryModule
