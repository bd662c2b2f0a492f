/*
 * Turns a per-mount key function into an index-based one by first looking up the mount at that
 * index.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

private class MountIndexedKeyLambda(
    private val keyOf: (Equipment.Mount) -> Any,
    private val mounts: List<Equipment.Mount>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(mounts[index])
}
