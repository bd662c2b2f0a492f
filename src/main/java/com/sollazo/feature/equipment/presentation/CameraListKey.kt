/*
 * Maps a list index to a key by applying key to items[index]; an out-of-range index throws.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

class CameraListKey(
    val key: (Equipment.Camera) -> Any?,
    val items: List<Equipment.Camera>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
