/*
 * Provides a stateless function object that maps an eyepiece item to its Long id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Selector for eyepiece IDs.
 */
object EyepieceIdSelector : (Equipment.Eyepiece) -> Long {
    override fun invoke(eyepiece: Equipment.Eyepiece): Long = eyepiece.id
}
