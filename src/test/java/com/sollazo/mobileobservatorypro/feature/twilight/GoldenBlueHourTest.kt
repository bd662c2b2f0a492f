package com.sollazo.mobileobservatorypro.feature.twilight

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateBlueHourUseCase
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateGoldenHourUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Twilight, blue and golden hour: the hours of the app's current day and place. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GoldenBlueHourTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val userDir = System.getProperty("user.dir")

    @Before
    fun loadSeries() {
        // The Sun's VSOP series come from the packaged raw files, as the app loads them.
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    @Test
    fun blueHourFramesGoldenHourAroundSunriseAndSunsetInParisAtMidsummer() = runBlocking {
        val formats = DateFormats(context)
        val manager = JDPositionManager(formats).apply { registerListener(context) }
        manager.setPosition(context, GeoLocation("Paris, France", "Europe/Paris", 2.35f, 48.85f))
        manager.setJD(2460482.5) // 2024-06-21 00:00 UT

        val golden = CalculateGoldenHourUseCase(manager, context, formats).calculateForDateRange(0).single()
        val blue = CalculateBlueHourUseCase(manager, context, formats).calculateForDateRange(0).single()

        // Morning: blue (-8..-2 deg) then golden (0..10 deg); evening the other way round.
        val events = listOf(
            blue.morningFrom, blue.morningTo, golden.morningFrom, golden.morningTo,
            golden.eveningFrom, golden.eveningTo, blue.eveningFrom, blue.eveningTo,
        )
        val times = events.map { it.time }
        assertEquals(times.sorted(), times)
        assertTrue(times.none { it == -9999999.0 })
        // The Sun's centre crosses 0 deg about 5 min after the almanac sunrise (05:47 CEST) and
        // before the sunset (21:58 CEST).
        assertEquals(5.0 + 52.0 / 60.0, golden.morningFrom.time, 10.0 / 60.0)
        assertEquals(21.0 + 53.0 / 60.0, golden.eveningTo.time, 10.0 / 60.0)
        // The Sun's lower transit (the table's "Anti transit") falls at 01:52 CEST, 23:52 UT the day before.
        assertEquals(1.0 + 52.0 / 60.0, SunObject().getTransitEvent(context, JDPosition(manager.getDatePositionCopy()!!)).time, 5.0 / 60.0)
    }
}
