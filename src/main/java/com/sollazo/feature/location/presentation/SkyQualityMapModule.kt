package com.sollazo.feature.location.presentation

import dagger.Module

/**
 * An interface module can hold only abstract bindings; this one declares none.
 */
@Module
interface SkyQualityMapModule
