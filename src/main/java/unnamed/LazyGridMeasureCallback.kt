/*
 * Acts as one of two one-argument callbacks, depending on which constructor built it. Built from
 * line sizes, a counter and a grid result, it runs once per prefetched line and adds that line's
 * summed size to a shared list. Once the shared counter equals the number of lines, it passes the
 * line index and the collected sizes to the result callback. Built from a measure scope, a header
 * ref and placeables, it runs in a placement scope, puts the header at the top and lays the other
 * placeables out with the given vertical arrangement and a spacing read from state. The generic
 * fields hold different values per kind, so each branch casts them back.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Callback shared by two call sites: kind 0 sums the prefetched sizes of a lazy grid line,
 * any other kind places an optional header and a vertically arranged column of placeables.
 */
class LazyGridMeasureCallback : Function1<Any?, Any?> {
    val kind: Int
    /**
     * Kind 0 keeps the line index here, and kind 1 keeps the total height to lay out.
     */
    val extent: Int
    /**
     * Holds a MeasureScope for kind 1 and the list of lines for kind 0.
     */
    val scopeOrLines: Any?
    val ref: Serializable
    /**
     * Null is allowed for both kinds: in kind 0 it skips the size bookkeeping and the report, and
     * in kind 1 it skips all item placement.
     */
    val items: MutableList<*>?
    val arrangementOrCallback: Any?
    val stateOrResult: Any?

    constructor(
        height: Int,
        measureScope: MeasureScope,
        headerRef: Ref.ObjectRef<*>,
        placeables: ArrayList<*>?,
        verticalArrangement: Arrangement.Vertical,
        spacing: State<*>
    ) {
        kind = 1
        extent = height
        scopeOrLines = measureScope
        ref = headerRef
        items = placeables
        arrangementOrCallback = verticalArrangement
        stateOrResult = spacing
    }

    constructor(
        lineSizes: ArrayList<*>?,
        counter: Ref.IntRef,
        lines: List<*>,
        onResult: Function1<*, *>?,
        lineIndex: Int,
        result: LazyGridMeasureResult
    ) {
        kind = 0
        items = lineSizes
        ref = counter
        scopeOrLines = lines
        arrangementOrCallback = onResult
        extent = lineIndex
        stateOrResult = result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (this.kind) {
            0 -> {
                val prefetchResultScope = argument as LazyLayoutPrefetchState.PrefetchResultScope
                val intRef = this.ref as Ref.IntRef
                val list = this.scopeOrLines as List<*>
                val function1 = this.arrangementOrCallback as Function1<Any?, Any?>?
                val lazyGridMeasureResult = this.stateOrResult as LazyGridMeasureResult
                val placeablesCount = prefetchResultScope.b()
                var lineSize = 0
                // Only the packed sizes for indices below the count that the scope gives are
                // summed into one line size.
                for (index in 0 until placeablesCount) {
                    // The packed size keeps one dimension in the low and the other in the high 32 bits.
                    lineSize += (if (lazyGridMeasureResult.orientation == Orientation.Vertical) prefetchResultScope.a(index) and 4294967295L else prefetchResultScope.a(index) shr 32).toInt()
                }
                val sizes = this.items as MutableList<Int>?
                if (sizes != null) {
                    sizes.add(lineSize)
                }
                // The counter is shared, so only the call that finds it equal to the number of
                // lines reports, and every other call advances it. For example, with three lines
                // and a counter starting at 1, the first two calls raise it to 3 and the third
                // reports.
                if (intRef.element == list.size) {
                    // On the reporting path the counter is not advanced, and if either the size
                    // list or the callback is null, nothing is reported.
                    if (function1 != null && sizes != null) {
                        function1.invoke(LazyGridPrefetchResultScopeImpl(this.extent, sizes))
                    }
                } else {
                    intRef.element++
                }
                return Unit
            }
            else -> {
                val measureScope = this.scopeOrLines as MeasureScope
                val objectRef = this.ref as Ref.ObjectRef<*>
                val placeables = this.items
                val vertical = this.arrangementOrCallback as Arrangement.Vertical
                val state = this.stateOrResult as State<*>
                val placementScope = argument as Placeable.PlacementScope
                // Starts from the full extent, less a fixed Dp margin converted to pixels with the
                // scope's density.
                var availableHeight = this.extent - with(measureScope) { WideNavigationRailKt.c.roundToPx() }
                var headerOffset = 0
                val header = objectRef.element
                // A missing header, or one of zero height, is not placed and adds no offset.
                if (header != null && (header as Placeable).height > 0) {
                    Placeable.PlacementScope.x(placementScope, header, 0, 0)
                    // The offset below the header is a fixed Dp gap plus the header's own height.
                    headerOffset = with(measureScope) { WideNavigationRailKt.d.roundToPx() } + header.height
                }
                if (placeables != null) {
                    // For every arrangement except Arrangement.e, the header's space is taken off
                    // the height the arrangement may use.
                    if (vertical != Arrangement.e) {
                        availableHeight -= headerOffset
                    }
                    val heights = IntArray(placeables.size)
                    val size = placeables.size
                    for (index in 0 until size) {
                        heights[index] = (placeables[index] as Placeable).height
                        // Spacing is added to every item but the last, so no gap trails the
                        // column. For example, heights 40, 40 and 40 with an 8 px spacing become
                        // 48, 48 and 40.
                        if (index < placeables.size - 1) {
                            heights[index] = with(measureScope) { (state.value as Dp).roundToPx() } + heights[index]
                        }
                    }
                    val positions = IntArray(placeables.size)
                    // The arrangement fills positions with each item's top within availableHeight,
                    // working from the padded heights.
                    with(vertical) { measureScope.arrange(availableHeight, heights, positions) }
                    // Under Arrangement.e the header offset is dropped, so positions are used
                    // exactly as the arrangement produced them.
                    if (vertical == Arrangement.e) {
                        headerOffset = 0
                    }
                    val size2 = placeables.size
                    for (index in 0 until size2) {
                        // Each item goes at x 0, shifted down by the header offset wherever that
                        // offset still applies.
                        Placeable.PlacementScope.x(placementScope, placeables[index] as Placeable, 0, positions[index] + headerOffset)
                    }
                }
                return Unit
            }
        }
    }
}
