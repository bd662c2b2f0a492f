package com.sollazo.feature.location.presentation

import dagger.Module

/**
 * Declares no bindings.
 */
@Module
interface StartupLocationModule
