/*
 * Turns the repository's sensor stream into camera orientation in degrees, adjusting azimuth and
 * pitch for the display rotation passed in as orientationMode. Each SensorData emission is mapped
 * to one CameraOrientation, and its quaternion is passed through untouched. An upstream error is
 * logged and ends the flow without being rethrown to the collector.
 */
package com.sollazo.feature.skyview.domain.usecase

import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ObserveSensorDataUseCase @Inject constructor(
    private val repository: SensorRepository,
    ){

    companion object{
        const val DEFAULT_OFFSET = 0
    }

    fun observeOrientation(
        orientationMode: Int,
        latitude: Double,
        longitude: Double
    ): Flow<CameraOrientation> {
        return repository.observeSensorData(orientationMode, latitude, longitude)
            .map { data ->
                val azRad = data.azimuth
                val pitchRad = data.pitch
                val rollRad = data.roll

                // radians to degrees
                val azRaw = azRad * 57.29578f
                val pitchRaw = pitchRad * 57.29578f
                val rollRaw = rollRad * 57.29578f
                // rotation 1 and 3 are the 90 and 270 degree display rotations
                val isLandscape = orientationMode == 1
                        || orientationMode == 3
                // Worked example with azRaw = 30: landscape gives (30 + 180) % 360 = 210, while
                // portrait gives (360 - 30 + 180) % 360 = 510 % 360 = 150, so portrait mirrors the
                // direction before the 180-degree shift.
                val rawAzimuth =
                    if (isLandscape) (azRaw + 180f) % 360f else (360f - azRaw + 180f) % 360f
                // Pitch changes sign only in portrait, while roll below is negated in every mode.
                val rawPitch =
                    if (isLandscape) pitchRaw else -pitchRaw
                val rawRoll = -rollRaw

                // The pitch in degrees becomes the altitude field.
                CameraOrientation(
                    azimuth = rawAzimuth,
                    altitude = rawPitch,
                    roll = rawRoll,
                    quaternion = data.quaternion
                )
            }
            .catch { error ->
                Timber.tag("ObserveSensorDataUseCase")
                    .e(error, "Error observing sensor data")
            }
    }
}
