/*
 * Groups the no-argument callbacks used around one SelectionManager, with the variant fixed at
 * construction choosing which one runs. Variants 0 and 1 unwrap an Offset held in snapshot state.
 * Variant 2 computes a rectangle enclosing the first and last selected selectables, then clips and
 * shifts it, or returns null when nothing visible remains. Variants 3 to 5 call manager methods
 * and return Unit or a Boolean, and every other variant runs the final branch.
 */
package unnamed

import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinatesKt

class SelectionHandleProvider(
    private val selectionManager: SelectionManager,
    private val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // A null state value yields Offset(Offset.d) rather than null, so these two
                // variants always return an Offset.
                val value = (selectionManager.r as SnapshotMutableStateImpl<*>).value as Offset?
                return Offset(value?.packedValue ?: Offset.d)
            }
            1 -> {
                val value = (selectionManager.q as SnapshotMutableStateImpl<*>).value as Offset?
                return Offset(value?.packedValue ?: Offset.d)
            }
            2 -> {
                val registrar = selectionManager.a
                // Value unused; read for snapshot observation
                (selectionManager.n as SnapshotMutableStateImpl<*>).value
                // Every failed check below falls through to the final return null.
                if (selectionManager.g() != null) {
                    val layoutCoordinates = selectionManager.m
                    if (layoutCoordinates != null && layoutCoordinates.b()) {
                        // Selectables for which registrar.b().b returns null are skipped, so
                        // arrayList can end up shorter than selectables.
                        val selectables = registrar.j(selectionManager.k())
                        val arrayList = ArrayList<Pair<Selectable, Selection>>(selectables.size)
                        var firstAndLast: List<Pair<Selectable, Selection>> = arrayList
                        for (i in 0 until selectables.size) {
                            val selectable = selectables[i] as Selectable
                            val selection = registrar.b().b(selectable.i()) as Selection?
                            val pair = if (selection != null) Pair(selectable, selection) else null
                            if (pair != null) {
                                arrayList.add(pair)
                            }
                        }
                        val size = arrayList.size
                        // With two or more pairs only the first and last are kept, while zero or
                        // one pair is used as is; for example, pairs for A, B and C reduce to A
                        // and C.
                        if (size != 0 && size != 1) {
                            firstAndLast = listOf(firstAndLast.first(), firstAndLast.last())
                        }
                        if (!firstAndLast.isEmpty()) {
                            // The accumulated edges start from the edges of SelectionManagerKt.a,
                            // not from the first box, so that rect always takes part in the min
                            // and max.
                            var contentRect = SelectionManagerKt.a
                            if (!firstAndLast.isEmpty()) {
                                var left = contentRect.left
                                val initialBottom = contentRect.bottom
                                val initialRight = contentRect.right
                                val initialTop = contentRect.top
                                var bottom = initialBottom
                                var right = initialRight
                                var top = initialTop
                                for (i in 0 until firstAndLast.size) {
                                    val pair = firstAndLast[i]
                                    val selectable = pair.first
                                    val selection = pair.second
                                    val startOffset = selection.a.b
                                    val endOffset = selection.b.b
                                    // A collapsed selection, where start equals end, adds nothing
                                    // to the rectangle.
                                    if (startOffset != endOffset) {
                                        val coordinates = selectable.e()
                                        if (coordinates != null) {
                                            val min = Math.min(startOffset, endOffset)
                                            // The end offset is exclusive, so the last character
                                            // is max − 1. Start 3 and end 7 give indices 3 and 6;
                                            // start 5 and end 6 give index 5 alone.
                                            val lastIndex = Math.max(startOffset, endOffset) - 1
                                            val offsets = if (min == lastIndex) {
                                                intArrayOf(min)
                                            } else {
                                                intArrayOf(min, lastIndex)
                                            }
                                            // Each per-selectable box also starts from the initial
                                            // edges, then widens over the bounding box that
                                            // selectable.d returns for each chosen index.
                                            var boxLeft = contentRect.left
                                            var boxTop = initialTop
                                            var boxBottom = initialBottom
                                            var boxRight = initialRight
                                            for (offset in offsets) {
                                                val boundingBox = selectable.d(offset)
                                                boxLeft = Math.min(boxLeft, boundingBox.left)
                                                boxTop = Math.min(boxTop, boundingBox.top)
                                                boxRight = Math.max(boxRight, boundingBox.right)
                                                boxBottom = Math.max(boxBottom, boundingBox.bottom)
                                            }
                                            // Both corners are mapped from the selectable's
                                            // coordinates into layoutCoordinates' space through C
                                            // before they are merged.
                                            val topLeft = layoutCoordinates.C(coordinates, Offset(boxLeft, boxTop))
                                            val bottomRight = layoutCoordinates.C(coordinates, Offset(boxRight, boxBottom))
                                            left = Math.min(left, topLeft.x)
                                            top = Math.min(top, topLeft.y)
                                            right = Math.max(right, bottomRight.x)
                                            bottom = Math.max(bottom, bottomRight.y)
                                        }
                                    }
                                }
                                contentRect = Rect(left, top, right, bottom)
                            }
                            // If the rect is unchanged from its starting value, nothing
                            // contributed to it and null is returned.
                            if (contentRect != SelectionManagerKt.a) {
                                val visibleRect = SelectionManagerKt.c(layoutCoordinates).intersect(contentRect)
                                // Intersecting rectangles that do not overlap gives a negative
                                // width or height; such a result is rejected and null is returned.
                                if (!(visibleRect.right - visibleRect.left < 0.0f) &&
                                    !(visibleRect.bottom - visibleRect.top < 0.0f)
                                ) {
                                    val bounds = visibleRect.translate(LayoutCoordinatesKt.e(layoutCoordinates))
                                    // Only the bottom edge grows, by SelectionHandlesKt.b × 4; for
                                    // example, a value of 25 adds 100 below the translated bounds.
                                    return bounds.copy(bottom = SelectionHandlesKt.b * 4.0f + bounds.bottom)
                                }
                            }
                        }
                    }
                }

                return null
            }
            3 -> {
                selectionManager.j()
                return Unit
            }
            4 -> {
                selectionManager.b()
                if (selectionManager.h()) {
                    selectionManager.j()
                }
                return Unit
            }
            5 -> return !(selectionManager.y && selectionManager.h())
            else -> {
                selectionManager.l()
                return Unit
            }
        }
    }
}
