/*
 * Probes sensor availability through the repository and hands the probe's Result back unchanged,
 * logging success at debug level and failure at warning level. An exception thrown by the probe
 * itself is caught and returned as a failed Result wrapping SensorsUnavailable, so callers get a
 * Result instead of that exception.
 */
package com.sollazo.feature.skyview.domain.usecase

import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * UseCase: Sprawdza dostępność sensorów wymaganych dla live mode.
 */
class CheckSensorPermissionUseCase @Inject constructor(
    private val repository: SensorRepository
) {

    /**
     * Sprawdza czy sensory są dostępne
     *
     * @return Result.success(Unit) jeśli sensory dostępne
     */
    suspend fun checkSensorAvailability(): Result<Unit> {
        return try {
            Timber.tag("CheckSensorPermissionUseCase").d("Checking sensor availability")

            val result = repository.probeSensors()

            result.onSuccess {
                Timber.tag("CheckSensorPermissionUseCase").d("Sensors are available")
            }.onFailure { error ->
                val message = (error as? SensorException)?.message
                // A failure that is not a SensorException logs its message as null, because the
                // safe cast yields null.
                Timber.tag("CheckSensorPermissionUseCase").w("Sensors unavailable: $message")
            }

            // The repository result is returned as is; the onSuccess and onFailure calls above
            // only log.
            result

        } catch (e: Exception) {
            Timber.tag("CheckSensorPermissionUseCase").e(e, "Unexpected error checking sensors")
            Result.failure(
                SensorException.SensorsUnavailable("Failed to check sensors: ${e.message}")
            )
        }
    }
}
