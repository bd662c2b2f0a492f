/*
 * Turns a per-mount content-type function into an index-based one by reading the mount at that
 * index.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

private class MountIndexedContentTypeLambda(
    private val contentTypeOf: (Equipment.Mount) -> Any?,
    private val mounts: List<Equipment.Mount>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeOf(mounts[index])
}
