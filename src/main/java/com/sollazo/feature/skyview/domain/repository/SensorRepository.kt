package com.sollazo.feature.skyview.domain.repository

import kotlinx.coroutines.flow.Flow
import com.sollazo.feature.skyview.domain.model.SensorData

/**
 * Interface do komunikacji z warstwą Data.
 * Definiuje kontrakt.
 */
interface SensorRepository {

    /**
     * Obserwuje dane z sensorów niezbędne do live mode
     */
    fun observeSensorData(
        orientationMode: Int,
        latitude: Double,
        longitude: Double
    ): Flow<SensorData>

    /**
     * Sprawdza dostępność sensorów
     */
    suspend fun probeSensors(): Result<Unit>

    /**
     * Uruchamia sensory
     */
    suspend fun startSensors(): Result<Unit>

    /**
     * Zatrzymuje sensory
     */
    suspend fun stopSensors(): Result<Unit>
}
