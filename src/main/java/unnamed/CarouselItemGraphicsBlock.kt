/*
 * Computes, for one carousel item, the values applied inside a graphics layer block. It places the
 * item's center on the main axis relative to a scroll-dependent lower bound and interpolates
 * between the two leftKeylines around that center. The results are written into drawInfo's
 * snapshot states: the interpolated size, the smallest rightKeylines value, the value from
 * rightKeylines.d() and a mask rectangle. It then sets a clip flag, the shape and a main-axis
 * translation on the layer. All inputs are read at call time, so each call reflects the current
 * scroll position.
 */
package unnamed

import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.KeylineListKt
import androidx.compose.material3.carousel.KeylineSnapPositionKt
import androidx.compose.material3.carousel.Strategy
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

/**
 * Each instance is bound to one itemIndex and one orientation; the other parameters are only read,
 * never reassigned.
 */
final class CarouselItemGraphicsBlock(
    val state: CarouselState,
    val strategy: Strategy,
    val itemIndex: Int,
    val isVertical: Boolean,
    val drawInfo: CarouselItemDrawInfoImpl,
    val shape: Shape,
    val reverse: Boolean,
) : Function1<GraphicsLayerScope, Unit?> {
    /**
     * Returns Unit when rightKeylines has elements; otherwise it calls
     * CollectionErrors.noSuchElement and returns null.
     */
    override fun invoke(graphicsLayerScope: GraphicsLayerScope): Unit? {
        val availableMainAxisSpace = strategy.a()
        val itemSpacing = strategy.e
        val carouselItemSizeFull = availableMainAxisSpace + itemSpacing
        val pagerState = state.a
        // The full item step is the item size plus spacing, for example 100 + 8 = 108, so k() is
        // scaled into pixels of that step.
        val scrollOffset = pagerState.k() * carouselItemSizeFull
        // Combines l() steps and scrollOffset, minus the snap offset for the same k() and item
        // count, into the position that item offsets are measured from.
        val lowerBoundForScrollOverItems =
            pagerState.l() * carouselItemSizeFull + scrollOffset - KeylineSnapPositionKt.a(
                strategy,
                pagerState.k(),
                pagerState.o()
            )
        val itemCount = pagerState.o().toFloat()
        val upperBoundForScrollOverItems =
            strategy.a() * itemCount
        var maxScrollOffset =
            CommonHelpers.linearMapFloat(
                itemCount,
                1.0f,
                itemSpacing,
                upperBoundForScrollOverItems
            ) - strategy.d
        // Negative results are floored to zero, so strategy.b never receives a negative max
        // offset.
        if (maxScrollOffset < 0.0f) {
            maxScrollOffset = 0.0f
        }
        // Both lists come from the same offsets and differ only in the boolean flag. The left list
        // drives interpolation; the right list supplies the minimum and d().
        val leftKeylines =
            strategy.b(lowerBoundForScrollOverItems, maxScrollOffset, false)
        val rightKeylines =
            strategy.b(lowerBoundForScrollOverItems, maxScrollOffset, true)
        val carouselItemUpdateSize = strategy.a() + itemSpacing
        val carouselItemPrefixSum = itemIndex * carouselItemUpdateSize
        // Item center minus the lower bound. For example, with size 100, spacing 8, index 2 and a
        // lower bound of 150: 50 + 216 - 150 = 116.
        val carouselMainAxisOffset = strategy.a() / 2.0f +
                carouselItemPrefixSum -
                lowerBoundForScrollOverItems
        // Last keyline before the item's center, or the first keyline
        val keylineBefore = run {
            // Scanning from the end finds the nearest c strictly below the center. A center
            // exactly on a keyline is picked by keylineAfter, which uses >=.
            for (index in leftKeylines.n.size - 1 downTo 0) {
                val element = leftKeylines[index]
                if (element.c < carouselMainAxisOffset) {
                    return@run element
                }
            }
            leftKeylines.first()
        }
        // First keyline at or after the item's center, or the last keyline
        val keylineAfter = run {
            for (index in 0 until leftKeylines.n.size) {
                val element = leftKeylines[index]
                if (element.c >= carouselMainAxisOffset) {
                    return@run element
                }
            }
            leftKeylines.last()
        }
        // With before.c 80, after.c 180 and center 116, progress is (116 - 80) / 100 = 0.36. When
        // the center lies outside every keyline, both lookups return the same end keyline and
        // progress is fixed at 1.
        val loadProgress =
            if (keylineBefore != keylineAfter) {
                (carouselMainAxisOffset - keylineBefore.c) / (keylineAfter.c - keylineBefore.c)
            } else {
                1.0f
            }
        val currentKeyline = KeylineListKt.c(keylineBefore, keylineAfter, loadProgress)
        val currentSize = currentKeyline.a
        // True exactly when both lookups returned equal keylines, which includes a center before
        // the first or past the last keyline.
        val isAnchor = keylineBefore == keylineAfter
        val convertPx =
            if (isVertical) {
                // m() packs two floats in a Long: the low 32 bits are read here and at 97 and 108,
                // the high 32 bits at 101.
                Float.fromBits((graphicsLayerScope.m() and 0xffffffffL).toInt())
            } else {
                strategy.a()
            } / 2.0f
        val boundsOffset =
            if (isVertical) {
                strategy.a() / 2.0f
            } else {
                Float.fromBits((graphicsLayerScope.m() and 0xffffffffL).toInt()) / 2.0f
            }
        val halfMaskSize =
            if (isVertical) {
                Float.fromBits((graphicsLayerScope.m() shr 32).toInt()) / 2.0f
            } else {
                currentSize / 2.0f
            }
        val halfMaskSizeCross = if (isVertical) {
            currentSize / 2.0f
        } else {
            Float.fromBits((graphicsLayerScope.m() and 0xffffffffL).toInt()) / 2.0f
        }

        // A rectangle centered on (convertPx, boundsOffset) spanning twice each half size.
        // Horizontally, with size 100 and currentSize 60: left = 50 - 30 = 20, right = 80.
        val bounds = Rect(
            left = convertPx - halfMaskSize,
            top = boundsOffset - halfMaskSizeCross,
            right = convertPx + halfMaskSize,
            bottom = boundsOffset + halfMaskSizeCross
        )
        (drawInfo.a as SnapshotMutableFloatStateImpl).n(currentSize)

        // Manual minimum over rightKeylines by a. The strict comparison keeps the earliest keyline
        // on ties.
        val iterator = rightKeylines.n.iterator()
        if (iterator.hasNext()) {
            // Keyline with the smallest size
            var smallestKeyline = iterator.next()
            if (iterator.hasNext()) {
                var smallestSize = smallestKeyline.a
                do {
                    val element = iterator.next()
                    val elementSize = element.a
                    if (smallestSize.compareTo(elementSize) > 0) {
                        smallestKeyline = element
                        smallestSize = elementSize
                    }
                } while (iterator.hasNext())
            }
            (drawInfo.b as SnapshotMutableFloatStateImpl).n(smallestKeyline.a)
            (drawInfo.c as SnapshotMutableFloatStateImpl).n(rightKeylines.d().a)
            // The unchecked cast lets bounds be stored as the state's value; any other runtime
            // state type fails the cast with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (drawInfo.d as SnapshotMutableStateImpl<Any?>).value = bounds

            // Clip only when the mask differs from the full item bounds
            graphicsLayerScope.y(
                !bounds.equals(
                    Rect(
                        0.0f,
                        0.0f,
                        Float.fromBits((graphicsLayerScope.m() shr 32).toInt()),
                        Float.fromBits((graphicsLayerScope.m() and 0xffffffffL).toInt())
                    )
                )
            )
            // The shape is set after the clip flag; both take effect on this same layer update.
            graphicsLayerScope.P1(shape)
            // The offset from the item center to the interpolated keyline's b. For anchored items,
            // it is replaced by UiHelpers.mapFloat of the center, c, currentSize and this value.
            var result = currentKeyline.b - carouselMainAxisOffset
            if (isAnchor) {
                result =
                    UiHelpers.mapFloat(carouselMainAxisOffset, currentKeyline.c, currentSize, result)
            }

            // The sign is flipped only for horizontal, reversed layouts; vertical translation
            // ignores reverse.
            if (isVertical) {
                graphicsLayerScope.e(result)
            } else {
                graphicsLayerScope.n(if (reverse) -result else result)
            }

            return Unit
        }
        // Reached only when rightKeylines is empty.
        CollectionErrors.noSuchElement()
        return null
    }
}
