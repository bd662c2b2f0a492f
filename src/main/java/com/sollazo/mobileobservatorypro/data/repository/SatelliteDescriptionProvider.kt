package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription

/**
 * Descriptions are looked up by satellite name, not by numeric id.
 */
interface SatelliteDescriptionProvider {
    /**
     * Fetches the description of the satellite with the given name.
     * @param name The name of the satellite (e.g. "ISS (ZARYA)").
     */
    suspend fun getDescription(name: String): ObjectDescription?
}
