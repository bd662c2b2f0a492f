/*
 * Adapts the sensor fusion wrapper to the domain repository contract. It turns the wrapper's
 * boolean availability check and its stop call into Result values, with SensorException failures.
 * Live readings come straight from the wrapper's flow, which starts the sensors when it is
 * collected and stops them when collection ends. So startSensors and probeSensors only check
 * availability.
 */
package com.sollazo.mobileobservatorypro.data.sensor.repository

import com.sollazo.feature.skyview.domain.model.SensorData
import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [SensorRepository] that manages sensor fusion lifecycle
 * and provides domain-friendly access to device sensors.
 */
@Singleton
class SensorRepositoryImpl @Inject constructor(
    private val wrapper: SensorFusionWrapper,
) : SensorRepository {

    override fun observeSensorData(rotation: Int, lat: Double, lon: Double): Flow<SensorData> {
        // Passed through unchanged. Each collection starts its own fusion session in the wrapper,
        // and that session replaces any one already running.
        return wrapper.observeSensorData(rotation, lat, lon)
    }

    override suspend fun startSensors(): Result<Unit> {
        return try {
            Timber.tag("SensorRepositoryImpl").d("Starting sensor fusion")
            // Nothing is started here: a success only confirms that the sensors are available. The
            // real startup happens when observeSensorData is collected.
            if (wrapper.isAvailable()) {
                Result.success(Unit)
            } else {
                Result.failure(SensorException.SensorsUnavailable("Sensors not available"))
            }
        } catch (e: Exception) {
            Timber.tag("SensorRepositoryImpl").e(e, "Failed to start sensor fusion")
            Result.failure(SensorException.InitializationFailed("Failed to initialize sensors: ${e.message}", e))
        }
    }

    override suspend fun stopSensors(): Result<Unit> {
        return try {
            Timber.tag("SensorRepositoryImpl").d("Stopping sensor fusion")
            // The wrapper's stop catches and logs its own exceptions, so a failed stop on the
            // device side normally still ends in success here.
            wrapper.stop()
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.tag("SensorRepositoryImpl").e(e, "Error stopping sensor fusion")
            Result.failure(SensorException.InitializationFailed("Failed to stop sensors: ${e.message}", e))
        }
    }

    /**
     * Unavailable sensors come back as a failure; a success means they are there.
     */
    override suspend fun probeSensors(): Result<Unit> {
        return try {
            // isAvailable turns its own exceptions into false, so device problems usually arrive
            // here through the unavailable branch rather than the catch.
            if (wrapper.isAvailable()) {
                Timber.tag("SensorRepositoryImpl").d("Sensors are available")
                Result.success(Unit)
            } else {
                Timber.tag("SensorRepositoryImpl").w("Required sensors not available")
                Result.failure(SensorException.SensorsUnavailable("Accelerometer or magnetometer not available on this device"))
            }
        } catch (e: Exception) {
            Timber.tag("SensorRepositoryImpl").e(e, "Error checking sensor availability")
            Result.failure(SensorException.SensorsUnavailable("Failed to check sensors: ${e.message}"))
        }
    }

}
