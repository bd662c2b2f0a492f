/*
 * Runs four hand-made list items through ApplyObjectListFilterUseCase.filter and checks which
 * names remain for each filter type and limit. Only each item's altitude, magnitude and
 * declination vary, and all of them share one event for rise, transit and set. The names helper
 * fixes the latitude at 50° and the Sun at -30° unless a case overrides them, and passes null for
 * the last two arguments.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectEphemerisData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.ApplyObjectListFilterUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list filter's visibility types, magnitude and altitude limits (angles in radians, limits in degrees). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplyObjectListFilterUseCaseTest {
    private val formats = DateFormats(ApplicationProvider.getApplicationContext<Application>())
    /**
     * Shared by the rise, transit and set slots of every item.
     */
    private val none = RiseSetEvent(-9999999.0, 0.0, 0.0, 0, 0)

    /**
     * The above-horizon flag follows the altitude's sign, and both angles are converted to
     * radians. Declination defaults to 0°.
     */
    private fun item(id: String, altitudeDeg: Double, magnitude: Double, decDeg: Double = 0.0) = ObjectListItem(
        id = id, cacheId = id, name = id, iconResId = 0, objectType = "DeepSky", needsDynamicIcon = false,
        ephemerisData = ObjectEphemerisData(
            none, none, none, magnitude, altitudeDeg > 0,
            altitude = Math.toRadians(altitudeDeg), declination = Math.toRadians(decDeg),
        ),
        dateFormats = formats,
    )

    /**
     * The filter keeps input order, so each expected list below is in this order.
     */
    private val items = listOf(
        item("high bright", 60.0, 3.0),
        item("high faint", 45.0, 9.0),
        item("low", 10.0, 4.0),
        item("below", -20.0, 2.0, decDeg = -70.0),
    )

    private fun names(settings: FilterSettings, latitude: Double = 50.0, sunAltitudeDeg: Double = -30.0) =
        ApplyObjectListFilterUseCase.filter(items, settings, latitude, Math.toRadians(sunAltitudeDeg), null, null).map { it.name }

    @Test
    fun visibilityTypesAndLimits() {
        // Switched off, every item stays, whatever the sub-filters say.
        assertEquals(4, names(FilterSettings(isEnabled = false, filterType = FilterType.SHOW_ABOVE_HORIZON)).size)

        val above = FilterSettings(isEnabled = true, filterType = FilterType.SHOW_ABOVE_HORIZON)
        assertEquals(listOf("high bright", "high faint", "low"), names(above))
        // faintLimit 6 drops "high faint" at magnitude 9 and keeps magnitudes 3 and 4.
        assertEquals(listOf("high bright", "low"), names(above.copy(useMagnitudeFilter = true, faintLimit = 6f)))
        // A 30° minimum drops "low" at 10° and keeps 60° and 45°.
        assertEquals(listOf("high bright", "high faint"), names(above.copy(useAltitudeFilter = true, minAltitudeDegrees = 30f)))

        // Dec -70° never rises at 50° N, but does at 30° S.
        val latitude = FilterSettings(isEnabled = true, filterType = FilterType.SHOW_VISIBLE_FROM_LATITUDE)
        // At 50° N, declinations south of -40° never rise, so the -70° item is cut while the three
        // at 0° stay.
        assertEquals(listOf("high bright", "high faint", "low"), names(latitude))
        // At 30° S, declination -70° is south of -60°, so it never sets there and all four stay.
        assertEquals(4, names(latitude, latitude = -30.0).size)

        // "Visible now": magnitude 3 needs the Sun below -9°, magnitude 9 below -15°.
        val now = FilterSettings(isEnabled = true, filterType = FilterType.SHOW_NOW_VISIBLE)
        // With the Sun at -12°, magnitudes 3 and 4 pass, magnitude 9 fails, and the item at -20°
        // altitude is not listed.
        assertEquals(listOf("high bright", "low"), names(now, sunAltitudeDeg = -12.0))
        // With the Sun at -3°, even magnitude 2 fails, so nothing is shown.
        assertEquals(emptyList<String>(), names(now, sunAltitudeDeg = -3.0))
    }
}
