/*
 * Turns a per-telescope content-type function into an index-based one by reading the telescope at
 * that index.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

private class TelescopeIndexedContentTypeLambda(
    private val contentTypeOf: (Equipment.Telescope) -> Any?,
    private val telescopes: List<Equipment.Telescope>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeOf(telescopes[index])
}
