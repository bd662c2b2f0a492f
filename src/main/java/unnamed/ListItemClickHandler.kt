/*
 * Bundles several callbacks into one function object, with an integer mode chosen at construction
 * picking the behaviour. Each call casts its single argument to the type that mode expects. Modes
 * 0 to 4, 7 and 9 turn the argument into a value from the stored list and pass it to the stored
 * callback. Modes 5, 6, 8, 10 and any other value use the argument as a lazy list or grid scope
 * and emit one item per list entry. Passing an argument of any other type makes the cast throw.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items

import com.sollazo.feature.apparentdiameters.presentation.components.celestialObjects
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.initialIndex

/**
 * Implementing (Any?) -> Unit lets an instance stand wherever a one-argument lambda is expected;
 * the three fields are read-only and shared by every branch.
 */
class ListItemClickHandler(
    @JvmField val items: List<*>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val mode: Int
    ) : (Any?) -> Unit {

    /**
     * Takes the callback first and only reorders the arguments for the primary constructor.
     */
    constructor(onSelect: (Any?) -> Unit, items: List<*>, mode: Int) : this(items, onSelect, mode)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The Float is truncated toward zero, so 2.7 reads entry 2.
                val intDef = p1 as Float
                val index = intDef.toInt()
                // An index outside the list, such as 5 on a three-entry list, yields the fallback
                // 10 instead of throwing; entries must be numbers or the cast fails.
                val result = (items.getOrElse(index) { 10 } as Number).toInt()
                onSelect(result)
            }
            1 -> {
                val intDef = p1 as Float
                val index = intDef.toInt()
                // Same as mode 0, except an out-of-range index yields 20.
                val result = (items.getOrElse(index) { 20 } as Number).toInt()
                onSelect(result)
            }
            2 -> {
                val intDef = p1 as Float
                // Reads the sheet's top-level value; the result is not used.
                initialIndex
                val index = intDef.toInt()
                val result = (items.getOrElse(index) { 10 } as Number).toInt()
                onSelect(result)
            }
            3 -> {
                val intDef = p1 as Float
                // Reads the sheet's top-level value; the result is not used.
                initialIndex
                val index = intDef.toInt()
                val result = (items.getOrElse(index) { 20 } as Number).toInt()
                onSelect(result)
            }
            4 -> {
                val idFilter = p1 as String
                // Events are flattened in group order, so if ids repeat the first match wins; with
                // no match the callback is never called.
                val allEvents = items.flatMap { (it as DayEventsGroup).events }
                allEvents.find { it.eventId == idFilter }?.let { onSelect(it) }
            }
            5 -> {
                val scope = p1 as LazyGridScope
                // Reads the grid's top-level list; the result is not used.
                celestialObjects
                // These locals shadow the fields, so the item lambda below captures the values
                // read here.
                val items = items
                val onItemSelected = onSelect

                with(scope) {
                    items(
                        items = items,
                        key = ObjectKeySelector(23),
                    ) { item ->
                        CelestialObjectItemContent(
                            item = item,
                            onItemSelected = onItemSelected
                        )
                    }
                }
            }
            6 -> {
                val sc = p1 as LazyListScope
                val items = items
                val t = onSelect

                with(sc) {
                    items(
                        items = items,
                        key = TileKeySelector(14)
                    ) { item ->
                        ObservatoryDashboardItemContent(item, t)
                    }
                }
            }
            7 -> {
                val sc = p1 as Int
                val sc2 = items
                val t = onSelect

                // Unlike modes 0 to 3, this is a plain lookup, so an index outside the list throws
                // instead of falling back.
                t(sc2[sc])
            }
            8 -> {
                val sc = p1 as LazyListScope
                val items = items
                val t = onSelect

                with(sc) {
                    items(
                        items = items,
                        key = RecentSearchKeySelector(17)
                    ) { item ->
                        SearchRecentItemContent(item, t)
                    }
                }
            }
            9 -> {
                val sc = p1 as Int
                val sc2 = items
                val t = onSelect

                t(sc2[sc])
            }
            10 -> {
                val sc = p1 as LazyListScope
                val items = items
                val t = onSelect

                with(sc) {
                    // Uses the count-based overload, so each entry is fetched by its position and
                    // the key selector is built with the list itself.
                    items(
                        count = items.size,
                        key = IndexKeySelector(items, 3),
                        itemContent = {
                            val item = items[it]
                            NotificationItemContent(item, t)
                        }
                    )
                }
            }
            else -> {
                // Every mode not matched above, including negative values, lands here and expects
                // a LazyListScope.
                val val2 = p1 as LazyListScope
                val items = items
                val t = onSelect

                with(val2) {
                    items(
                        items = items,
                        key = WidgetObjectKeySelector(23)
                    ) { pref ->
                        WidgetObjectItem(
                            pref = pref,
                            onSelect = t,
                        )
                    }
                }
            }
        }
    }
}
