/*
 * Pairs a body's object id with its copied physical data.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

import com.sollazo.mobileobservatorypro.astronomy.PhysicalData

data class SolarSystemPhysicalDataRecord(
    val objectId: String,
    val physicalData: PhysicalData,
)
