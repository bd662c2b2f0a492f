package com.sollazo.feature.telescope.di

import dagger.Module

/**
 * Dagger module that declares no bindings in its own body.
 */
@Module
abstract class TelescopeModule
