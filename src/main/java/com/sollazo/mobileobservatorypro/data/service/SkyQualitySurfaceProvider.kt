/*
 * Supplies the sky-quality surface for a given latitude and longitude.
 */
package com.sollazo.mobileobservatorypro.data.service

interface SkyQualitySurfaceProvider {
    fun surfaceAt(latitude: Double, longitude: Double): SkyQualitySurface
}
