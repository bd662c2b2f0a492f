/*
 * Maps a list index to whatever onItem returns for the eyepiece at that position in eyepieces; an
 * out-of-range index throws.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class EyepieceListContentTypeFunction(
    private val onItem: (Equipment.Eyepiece?) -> Any?,
    private val eyepieces: List<Equipment.Eyepiece>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = onItem(eyepieces[index])
}
