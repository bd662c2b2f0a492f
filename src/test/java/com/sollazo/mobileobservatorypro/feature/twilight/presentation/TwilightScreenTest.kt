package com.sollazo.mobileobservatorypro.feature.twilight.presentation

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Twilight in the launcher, with the view model its route gets from the Hilt factory: for
 * Madrid on the June solstice of 2025 the table shows the Sun rising at about 6:44 (CEST) and a
 * day of 15 h 4 min, the stages in the sky's own order (astronomical, nautical and civil dawn,
 * rise, transit, set, then civil, nautical and astronomical dusk, each a little after the one
 * before), and three day columns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h1600dp")
class TwilightScreenTest {
    @Test
    fun showsMadridsSolsticeTimes() = LaunchedApp().use { launched ->
        val app = launched.activity.application as MobileObservatoryApplication
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2025, 6, 21, 12, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        )
        val viewModel = ViewModelProvider(launched.activity)[TwilightViewModel::class.java]
        launched.activity.setContent { TwilightScreen(onBackClick = {}, viewModel = viewModel) }
        val shown = launched.waitFor(60_000) { it.startsWith("15ʰ") }
        assertTrue(shown.toString(), shown.any { it.startsWith("15ʰ 0") })
        assertTrue(shown.toString(), shown.any { it.startsWith("6:4") })

        val state = viewModel.uiState.value
        assertEquals(3, state.sunEvents.size)
        assertEquals(3, state.columnHeaders.size)
        val day = state.sunEvents.first()
        val stages: List<RiseSetEvent> = listOf(
            day.astronomicalTwilightStart, day.nauticalTwilightStart, day.civilTwilightStart,
            day.rise, day.transit, day.set,
            day.civilTwilightEnd, day.nauticalTwilightEnd, day.astronomicalTwilightEnd,
        )
        assertTrue(stages.all { it.isValid })
        // Clock hours wrap at midnight, so each step is measured forward around the clock.
        stages.zipWithNext().forEach { (before, after) ->
            val step = ((after.time - before.time) % 24.0 + 24.0) % 24.0
            assertTrue("${before.time} -> ${after.time}", step > 0.0 && step < 8.0)
        }

        // "Today" is the place's today: the place's tomorrow is dated, whatever the device's zone.
        val deviceZone = DateTimeZone.getDefault()
        DateTimeZone.setDefault(DateTimeZone.forID("Pacific/Pago_Pago"))
        try {
            val tomorrow = DateTime(DateTimeZone.forID("Pacific/Kiritimati")).plusDays(1)
            val labels = viewModel.buildDateLabels(DateRangeOption.TWO_DAYS, listOf(day.copy(date = tomorrow)))
            assertNotEquals(app.getString(R.string.Today), labels.single())
        } finally {
            DateTimeZone.setDefault(deviceZone)
        }
    }
}
