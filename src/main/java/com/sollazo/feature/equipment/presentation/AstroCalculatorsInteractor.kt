package com.sollazo.feature.equipment.presentation

import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.equipment.domain.model.FramingObject
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import kotlinx.coroutines.flow.StateFlow
import unnamed.DispatchFunction1

interface AstroCalculatorsInteractor {
    /**
     * All four states are star-projected, so readers must cast each value themselves.
     */
    val selectionState: StateFlow<*>
    val previewState: StateFlow<*>
    val sizeState: StateFlow<*>
    val calculationState: StateFlow<*>
    fun refresh()
    fun setLatitude(value: Double)
    fun setLongitude(value: Double)
    fun setFieldOfView(value: Double)
    fun clear()

    /**
     * These suspending calls return Any?, so callers must check the type and handle null.
     */
    suspend fun fetchObjectSize(obj: FramingObject): Any?
    suspend fun calculateFraming(sensorW: Float, sensorH: Float, focalLength: Double, coneAngle: Double, sensorResW: Int, sensorResH: Int, histogramMax: Double): Any?
    fun updateExposure(value: Float, timeStep: TimeStep)
    /**
     * Takes a field of view in degrees and a callback, not the latitude and scale that
     * calculateForObject takes.
     */
    suspend fun calculateForSelectedObject(obj: SelectedFramingObject, fovDegrees: Float, longitude: Double, sensorResW: Int, sensorResH: Int, callback: DispatchFunction1): Any?
    suspend fun calculateForObject(obj: FramingObject, latitude: Double, longitude: Double, sensorResW: Int, sensorResH: Int, scale: Double): Any?
    suspend fun calculateForName(name: String, latitude: Double, longitude: Double, sensorResW: Int, sensorResH: Int, scale: Double): Any?
    fun saveObject(name: String): FramingObjectSize
}
