package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.equipment.domain.model.FramingObject
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import kotlinx.coroutines.flow.StateFlow

interface AstroCalculatorsInteractor {
    /**
     * The location text, the formatted date, the observation key of the current time and place,
     * and whether that time is now.
     */
    val selectionState: StateFlow<String>
    val previewState: StateFlow<String>
    val sizeState: StateFlow<FovRenderObservationKey>
    val calculationState: StateFlow<Boolean>
    fun refresh()
    fun setLatitude(value: Double)
    fun setLongitude(value: Double)
    fun setFieldOfView(value: Double)
    fun clear()

    /**
     * The renders return a result without a bitmap when nothing can be drawn.
     */
    suspend fun fetchObjectSize(obj: FramingObject): RenderedFramingObject
    suspend fun calculateFraming(raRadians: Float, decRadians: Float, fovWidthDegrees: Double, fovHeightDegrees: Double, width: Int, height: Int, rotation: Double): FovRenderResult
    fun updateExposure(value: Float, timeStep: TimeStep)
    /**
     * Takes the exposure and a field of view in degrees and a layout dispatcher, not the field
     * size and rotation that calculateForObject takes.
     */
    suspend fun calculateStarTrails(obj: SelectedFramingObject, exposureSeconds: Float, fov: Double, width: Int, height: Int, dispatchLayout: (() -> Unit) -> Unit): Bitmap?
    suspend fun calculateForObject(obj: FramingObject, fovWidthDegrees: Double, fovHeightDegrees: Double, width: Int, height: Int, rotation: Double): FovRenderResult
    suspend fun calculateForName(name: String, fovWidthDegrees: Double, fovHeightDegrees: Double, width: Int, height: Int, rotation: Double): FovRenderResult
    fun findObjectSize(objectId: String): FramingObjectSize?
}
