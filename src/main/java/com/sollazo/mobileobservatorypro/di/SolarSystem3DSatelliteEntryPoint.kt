package com.sollazo.mobileobservatorypro.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Optional satellite data dependencies for Solar System 3D.
 */
@EntryPoint
@InstallIn(ViewModelComponent::class)
interface SolarSystem3DSatelliteEntryPoint {
}
