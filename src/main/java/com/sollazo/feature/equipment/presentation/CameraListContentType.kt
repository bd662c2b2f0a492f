/*
 * Maps a list index to a content type by applying contentType to items[index]; an out-of-range
 * index throws.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

class CameraListContentType(
    val contentType: (Equipment.Camera) -> Any?,
    val items: List<Equipment.Camera>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
