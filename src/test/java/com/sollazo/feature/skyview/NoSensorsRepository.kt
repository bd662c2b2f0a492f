/*
 * Implements SensorRepository as a device with no sensors: observing yields no data, probing and
 * starting fail with SensorsUnavailable, stopping succeeds.
 */
package com.sollazo.feature.skyview

import com.sollazo.feature.skyview.domain.model.SensorData
import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Test helper: a device without orientation sensors (the sensor-fusion repository is not in the build). */
class NoSensorsRepository : SensorRepository {
    /**
     * emptyFlow completes at once without emitting anything.
     */
    override fun observeSensorData(orientationMode: Int, latitude: Double, longitude: Double): Flow<SensorData> = emptyFlow()

    override suspend fun probeSensors(): Result<Unit> = Result.failure(SensorException.SensorsUnavailable("Sensors not available"))

    /**
     * A class delegating to this one with "by" and overriding only probeSensors still gets this
     * failure here, since this call goes to this instance's own probeSensors.
     */
    override suspend fun startSensors(): Result<Unit> = probeSensors()

    override suspend fun stopSensors(): Result<Unit> = Result.success(Unit)
}
