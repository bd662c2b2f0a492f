/*
 * Stops the sensors through the repository and returns its Result unchanged, logging success at
 * debug level and failure at warning level. An exception thrown by stopSensors is caught and
 * reported as a failed Result holding InitializationFailed with that exception as cause, so
 * Exception subtypes do not reach the caller.
 */
package com.sollazo.feature.skyview.domain.usecase

import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Use Case: Zatrzymuje sensory.
 *
 * Odpowiedzialności:
 *  - Wywołuje repository.stopSensors()
 *  - Obsługa błędów
 */
class StopLiveModeUseCase @Inject constructor(
    private val repository: SensorRepository
) {

    /**
     * Zatrzymuje sensory
     */
    suspend fun stopLiveMode(): Result<Unit> {
        return try {
            Timber.tag("StopLiveModeUseCase").d("Stopping live mode")

            val result = repository.stopSensors()

            result.onSuccess {
                Timber.tag("StopLiveModeUseCase").d("Live mode stopped successfully")
            }.onFailure { error ->
                val message = (error as? SensorException)?.message
                // A failure that is not a SensorException logs a null message.
                Timber.tag("StopLiveModeUseCase").w("Failed to stop live mode: $message")
            }

            result

        } catch (e: Exception) {
            Timber.tag("StopLiveModeUseCase").e(e, "Unexpected error stopping live mode")
            Result.failure(
                SensorException.InitializationFailed(
                    message = "Failed to stop sensors: ${e.message}",
                    cause = e
                )
            )
        }
    }
}
