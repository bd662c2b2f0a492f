/*
 * Sorts three items with SortObjectListUseCase and compares the resulting name order for each
 * column, direction and view. Each item's rise, transit and set share one event built from the
 * given Julian date. M31 has no ephemeris at all, which tests where missing values go in each
 * direction.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.domain.model.SortDirection
import com.sollazo.domain.model.SortState
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectEphemerisData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.SortObjectListUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Object lists: a tapped column header sorts the list by that column. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortObjectListUseCaseTest {
    private val formats = DateFormats(ApplicationProvider.getApplicationContext<Application>())
    private val sort = SortObjectListUseCase()

    /**
     * A null riseJd leaves the item with no ephemeris data instead of an event.
     */
    private fun item(name: String, riseJd: Double?, magnitude: Double) = ObjectListItem(
        id = name, cacheId = name, name = name, iconResId = 0, objectType = "DeepSky", needsDynamicIcon = false,
        ephemerisData = riseJd?.let {
            val event = RiseSetEvent(it, 0.0, 0.0, 0, 0)
            ObjectEphemerisData(event, event, event, magnitude, true)
        },
        dateFormats = formats,
    )

    /**
     * Rise values are Albireo 1.0, Vega 2.0 and none for M31. The input is not in any sorted
     * order, so each sort visibly changes it.
     */
    private val list = listOf(item("Vega", 2.0, 0.0), item("M31", null, 3.4), item("Albireo", 1.0, 3.1))

    private fun names(column: Int, direction: SortDirection, configuration: ColumnConfiguration = ColumnConfiguration.RiseSet) =
        sort(list, SortState(column, direction), configuration).map { it.name }

    @Test
    fun sortsByTheTappedColumnWithMissingValuesLastWhenAscending() {
        // Column 0 orders by name, alphabetically.
        assertEquals(listOf("Albireo", "M31", "Vega"), names(0, SortDirection.Ascending))
        // Column 1 of the rise/set view is the rise time; an object without ephemeris goes last
        assertEquals(listOf("Albireo", "Vega", "M31"), names(1, SortDirection.Ascending))
        // Descending is the ascending order reversed, so M31 with no value comes first, then Vega
        // (2.0), then Albireo (1.0).
        assertEquals(listOf("M31", "Vega", "Albireo"), names(1, SortDirection.Descending))
    }

    @Test
    fun leavesTheListAsItIsWhenSortingIsOffOrTheViewCannotBeSorted() {
        // A default SortState returns the very same list instance, checked by identity.
        assertSame(list, sort(list, SortState(), ColumnConfiguration.RiseSet))
        // The Description view keeps the input order even when column 1 is requested.
        assertEquals(listOf("Vega", "M31", "Albireo"), names(1, SortDirection.Ascending, ColumnConfiguration.Description))
    }
}
