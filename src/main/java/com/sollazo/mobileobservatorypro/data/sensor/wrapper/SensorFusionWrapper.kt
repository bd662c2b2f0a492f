/*
 * Turns SensorFusion listener callbacks into a Flow of SensorData and holds the single active
 * SensorFusion instance behind the wrapper's monitor. Collecting the flow calls start, which stops
 * any running instance before it creates a new one. When a collection closes, the instance is
 * stopped only if it is still the one that collection started. isAvailable is an independent
 * static check, and stop can also be called directly.
 */
package com.sollazo.mobileobservatorypro.data.sensor.wrapper

import android.content.Context
import com.sollazo.feature.skyview.domain.model.SensorData
import com.sollazo.mobileobservatorypro.tools.SensorFusion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Internal wrapper for SensorFusion to manage lifecycle and convert callbacks to Flow.
 */
@Singleton
class SensorFusionWrapper @Inject constructor(
    private val context: Context,
) {
    /**
     * Holds the current instance. Every read and write of it happens inside this object's monitor,
     * through the synchronized methods or the synchronized block in observeSensorData.
     */
    private var fusion: SensorFusion? = null
    @Volatile
    private var running = false

    /**
     * Observe sensor data as a Flow.
     */
    fun observeSensorData(rotation: Int, lat: Double, lon: Double): Flow<SensorData> = callbackFlow {
        val listener = object : SensorFusion.OnSensorChangedListener {
            override fun sensorChanged(
                azimuth: Float,
                pitch: Float,
                roll: Float,
                quaternion: com.sollazo.mobileobservatorypro.sensor.representation.Quaternion?,
            ) {
                // A null quaternion is replaced by a default Quaternion, so SensorData always
                // carries one. The timestamp is the wall-clock time when the callback arrives.
                val sensorData = SensorData(
                    azimuth = azimuth,
                    pitch = pitch,
                    roll = roll,
                    quaternion = quaternion ?: com.sollazo.mobileobservatorypro.sensor.representation.Quaternion(),
                    timestamp = System.currentTimeMillis()
                )
                // The send result is ignored. With the conflated buffer below, a slow collector
                // sees only the newest reading and older ones are dropped.
                trySend(sensorData)
            }
        }

        try {
            // Starting and reading fusion under one lock captures exactly the instance this call
            // created, before another collector can replace it. For example, collector A starts
            // F1, then collector B starts F2, which stops F1. When A cancels, fusion is F2, so
            // stopIfCurrent(F1) leaves B's sensors running.
            val started = synchronized(this@SensorFusionWrapper) {
                start(lat, lon, rotation, listener)
                fusion
            }
            // Suspends until the collector cancels, then releases the sensors if still its own.
            awaitClose { stopIfCurrent(started) }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // flow error.
            throw e
        } catch (e: Exception) {
            Timber.tag("SensorFusionWrapper").e(e, "Error in sensor data flow")
            // A failed start ends the flow with that exception for the collector.
            close(e)
        }
    }.buffer(Channel.CONFLATED)

    @Synchronized
    private fun stopIfCurrent(sf: SensorFusion?) {
        if (sf != null && fusion === sf) stop()
    }

    /**
     * Check if sensors are available.
     */
    fun isAvailable(): Boolean {
        return try {
            SensorFusion.checkSensorsAvailable(context)
        } catch (e: Exception) {
            Timber.tag("SensorFusionWrapper").e(e, "Error checking sensor availability")
            false
        }
    }

    /**
     * Start the sensor fusion with specified parameters.
     *
     * @param lat Latitude
     * @param lon Longitude
     * @param rotation Screen rotation
     * @param listener Callback for sensor updates
     */
    @Synchronized
    fun start(
        lat: Double,
        lon: Double,
        rotation: Int,
        listener: SensorFusion.OnSensorChangedListener
    ) {
        try {
            if (running) {
                Timber.tag("SensorFusionWrapper").d("Stopping existing SensorFusion before starting new one")
                stop()
            }

            Timber.tag("SensorFusionWrapper").d("Starting SensorFusion at lat=$lat, lon=$lon, rotation=$rotation")
            val sf = SensorFusion(true)
            sf.start(
                context,
                lon.toFloat(),
                lat.toFloat(),
                listener,
                rotation
            )
            fusion = sf
            running = true
            Timber.tag("SensorFusionWrapper").d("SensorFusion started successfully")
        } catch (e: Exception) {
            Timber.tag("SensorFusionWrapper").e(e, "Failed to start SensorFusion")
            // running is cleared so the next start does not try to stop first, and the exception
            // still reaches the caller.
            running = false
            throw e
        }
    }

    /**
     * Stop the sensor fusion.
     */
    @Synchronized
    fun stop() {
        try {
            if (running) {
                Timber.tag("SensorFusionWrapper").d("Stopping SensorFusion")
                fusion?.stop2()
                fusion = null
                running = false
                Timber.tag("SensorFusionWrapper").d("SensorFusion stopped successfully")
            }
        } catch (e: Exception) {
            Timber.tag("SensorFusionWrapper").e(e, "Error stopping SensorFusion")
            // Cleared even if stop2 threw, so later start calls do not try another stop. The
            // exception is logged and swallowed.
            running = false // Mark as not running even if stop failed
        }
    }
}
