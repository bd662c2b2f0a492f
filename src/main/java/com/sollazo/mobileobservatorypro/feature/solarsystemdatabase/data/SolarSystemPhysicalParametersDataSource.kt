/*
 * Supplies physical data records for Solar System bodies through a blocking call.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

interface SolarSystemPhysicalParametersDataSource {
    fun getAllPhysicalData(): List<SolarSystemPhysicalDataRecord>
}
