/*
 * Pairs a possibly null binoculars choice with a preset name, returning both unchanged as a Pair.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

import kotlin.Pair

internal class BinocularsPresetCombiner {
    suspend operator fun invoke(
        binoculars: Equipment.Binoculars?,
        presetName: String
    ): Pair<Equipment.Binoculars?, String> =
        Pair(binoculars, presetName)
}
