package com.sollazo.mobileobservatorypro.feature.splash.di

import dagger.Module

/**
 * Dagger module with no bindings declared in its body.
 */
@Module
abstract class SplashModule
