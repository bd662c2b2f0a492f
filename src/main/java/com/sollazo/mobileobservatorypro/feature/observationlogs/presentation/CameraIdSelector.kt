/*
 * Provides a stateless function object that maps a camera item to its Long id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Selector for camera IDs.
 */
object CameraIdSelector : (Equipment.Camera) -> Long {
    override fun invoke(camera: Equipment.Camera): Long = camera.id
}
