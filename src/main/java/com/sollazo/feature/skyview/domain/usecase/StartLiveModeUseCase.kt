/*
 * Starts live mode in two steps against the repository: probeSensors runs first, and startSensors
 * runs only if the probe succeeded. The latitude, longitude and rotation arguments are only
 * written to the log. A probe failure is returned as a SensorException, with SensorsUnavailable
 * substituted when the error is of another type. A start failure returns the repository's Result
 * itself, and thrown exceptions become InitializationFailed with the original as cause.
 */
package com.sollazo.feature.skyview.domain.usecase

import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * UseCase: wystartowanie sensorów i przygotowanie do live mode
 */
class StartLiveModeUseCase @Inject constructor(
    private val repository: SensorRepository
) {

    /**
     * @return Result.success(Unit) if live mode started
     */
    suspend fun startLiveMode(
        latitude: Double,
        longitude: Double,
        rotation: Int
    ): Result<Unit> {
        return try {
            Timber.tag("StartLiveModeUseCase")
                .d("Starting live mode at lat=$latitude, lon=$longitude, rotation=$rotation")

            val probeResult = repository.probeSensors()
            if (probeResult.isFailure) {
                // The fallback applies only when the failure's exception is not a SensorException.
                val error = probeResult.exceptionOrNull() as? SensorException
                    ?: SensorException.SensorsUnavailable()
                Timber.tag("StartLiveModeUseCase")
                    .e("Sensors unavailable: ${error.message}")
                return Result.failure(error)
            }

            val startResult = repository.startSensors()
            if (startResult.isFailure) {
                val error = startResult.exceptionOrNull() as? SensorException
                    ?: SensorException.InitializationFailed()
                Timber.tag("StartLiveModeUseCase")
                    .e("Failed to start live mode: ${error.message}")
                // The original startResult is returned, so the caller sees the repository's own
                // exception and not the mapped error logged above.
                return startResult
            }

            Timber.tag("StartLiveModeUseCase").d("Live mode started successfully")
            startResult

        } catch (e: Exception) {
            Timber.tag("StartLiveModeUseCase")
                .e(e, "Unexpected error starting live mode")
            Result.failure(
                SensorException.InitializationFailed(
                    message = "Unexpected error: ${e.message}",
                    cause = e
                )
            )
        }
    }
}
