/*
 * Counts the satellites in the given database through its DAO, suspending while the query runs.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase

private open class InstallPrebuiltDatabaseSatelliteCount1 {
	suspend fun invoke(database: SatelliteDatabase): Int = database.satelliteDao().getSatelliteCount()}
