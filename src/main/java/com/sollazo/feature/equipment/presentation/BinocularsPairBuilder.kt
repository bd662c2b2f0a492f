/*
 * Pairs an optional binoculars selection with its key, in the pair shape that EquipmentIdsBuilder
 * accepts.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlin.Pair

class BinocularsPairBuilder {
    operator fun invoke(
        binoculars: Equipment.Binoculars?,
        binocularsKey: String,
    ): Pair<Equipment.Binoculars?, String> {
        return binoculars to binocularsKey
    }

}
