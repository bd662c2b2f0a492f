/*
 * Provides a stateless function object that maps a mount to its Long id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Selector for mount IDs.
 */
object MountIdSelector : (Equipment.Mount) -> Long {
    override fun invoke(mount: Equipment.Mount): Long = mount.id
}
