package com.sollazo.feature.menu.di

import dagger.Module

/**
 * Dependency Injection module for Menu feature
 */
@Module
abstract class MenuModule
