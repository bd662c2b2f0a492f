package com.sollazo.mobileobservatorypro.feature.twilight.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Twilight (job 20): the view model the twilight route uses, taken from the launcher's Hilt
 * factory, lists the Sun's day for today and the two other columns, with the stages in the sky's
 * own order: astronomical, nautical and civil dawn, rise, transit, set, then civil, nautical and
 * astronomical dusk, each a little after the one before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class TwilightViewModelTest {
    @Test
    fun listsTheSunsDayInOrder() {
        val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[TwilightViewModel::class.java]
        val end = System.currentTimeMillis() + 30_000
        while (viewModel.uiState.value.sunEvents.size < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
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
        assertTrue(day.getDaylightHours() in 6.0..18.0)
    }
}
