/*
 * Turns a per-telescope key function into an index-based one by first looking up the telescope at
 * that index.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

private class TelescopeIndexedKeyLambda(
    private val keyOf: (Equipment.Telescope) -> Any,
    private val telescopes: List<Equipment.Telescope>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(telescopes[index])
}
