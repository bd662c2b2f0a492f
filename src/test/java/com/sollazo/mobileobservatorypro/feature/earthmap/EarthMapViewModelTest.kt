/*
 * Checks the Earth map in two ways: a Compose canvas fed synthetic touch events, and the view
 * model's map calculation at a fixed instant. Before each test, user.dir is moved to a fresh
 * temporary folder and the VSOPReader singleton is cleared and initialised again. Both are
 * restored afterwards. The calculation tests build the view model from its use cases by hand. One
 * sun use case and one convert use case are shared by the terminator, twilight and satellite-track
 * steps. The results are then checked against spherical geometry.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ApplicationProvider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateMoonPositionUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateObserverPositionUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSatelliteTrackUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSunPositionUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateTerminatorUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateTwilightOverlayUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.ConvertToMapCoordinatesUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.LoadEarthBitmapsUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components.EarthMapCanvas
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/** Earth day/night map: where the Sun and the Moon stand overhead and the day/night line around the Sun's point. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class EarthMapViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Saved so that restore can put the real working directory back.
     */
    private val userDir = System.getProperty("user.dir")

    @Before
    fun loadSeries() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        // The instance is cleared before initialize, and again in restore, so that each test
        // starts without a reader left over from another test.
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    @Test
    fun aDragMovesTheMapByItsWholeLength() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // offset is Compose state, so each onOffsetChange recomposes the canvas with the new
        // centerOffset before the next touch arrives.
        var offset by mutableStateOf(Offset.Zero)
        activity.setContent {
            MOTheme {
                EarthMapCanvas(
                    mapData = null, surfaceBitmap = null, nightBitmap = null, moonPhaseBitmap = null, satelliteIconBitmap = null,
                    showNight = false, isSimpleMode = false, zoom = 1f, centerOffset = offset,
                    onZoomChange = {}, onOffsetChange = { offset = it },
                )
            }
        }
        // Applies pending snapshot writes, then runs the main looper for 50 ms of fake time. This
        // lets recomposition and gesture handling finish between steps.
        fun settle() {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        settle()
        // The composed view is the first child of the content frame; touch events are dispatched
        // straight to it.
        val view: View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val start = SystemClock.uptimeMillis()
        // Three 50 px steps to the right, each shown before the next.
        for ((i, x) in listOf(100f, 150f, 200f, 250f, 250f).withIndex()) {
            // Index 0 is the press at x 100 and indices 1 to 3 are moves. Index 4 lifts at 250
            // without moving again. Event times step by 16 ms from the same down time.
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 4 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, start + 16L * i, action, x, 100f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            settle()
        }
        // The drag covers 250 - 100 = 150 px at zoom 1, so the offset must grow by exactly that
        // much, within half a pixel.
        assertEquals(150f, offset.x, 0.5f)
    }

    @Test
    fun atTheJuneSolsticeTheSunIsOverTheTropicAndTheTerminatorIsAQuarterTurnAway() {
        val manager = JDPositionManager(DateFormats(context)).apply { registerListener(context) }
        val convert = ConvertToMapCoordinatesUseCase()
        val sun = CalculateSunPositionUseCase()
        val viewModel = EarthMapViewModel(
            context, manager, sun, CalculateMoonPositionUseCase(), CalculateObserverPositionUseCase(manager),
            CalculateTerminatorUseCase(sun, convert), CalculateTwilightOverlayUseCase(sun),
            CalculateSatelliteTrackUseCase(convert), convert, LoadEarthBitmapsUseCase(context),
        )
        val greenwich = GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        val evening = DatePosition(MutableDateTime(2024, 6, 20, 18, 0, 0, 0, DateTimeZone.UTC), greenwich)

        val map = viewModel.calculateMapData(evening, null)

        // Subsolar point at 18:00 UT: declination +23.44 deg, over 90 deg W (the equation of time,
        // -1.6 min, moves it 0.4 deg east).
        assertEquals(23.44, map.sunPosition.latitude, 0.1)
        assertEquals(-89.6, map.sunPosition.longitude, 0.5)
        // For each terminator point, the great-circle angle to the subsolar point comes from the
        // spherical law of cosines. Every point of the day/night line must lie 90 degrees from
        // where the Sun is overhead, within 0.01 degrees.
        val lat0 = Math.toRadians(map.sunPosition.latitude)
        val lon0 = Math.toRadians(map.sunPosition.longitude)
        for (p in map.terminatorPoints) {
            val lat = Math.toRadians(p.latitude)
            val distance = acos(sin(lat) * sin(lat0) + cos(lat) * cos(lat0) * cos(Math.toRadians(p.longitude) - lon0))
            assertEquals(90.0, Math.toDegrees(distance), 0.01)
        }
        // The number of points the terminator is sampled into.
        assertEquals(240, map.terminatorPoints.size)

        // The Moon stands overhead at one point of the Earth, wherever the observer is.
        val sydney = GeoLocation("Sydney", "UTC", 151.21f, -33.87f)
        // Only the observer changes, to Sydney at the same instant. The Moon's overhead point must
        // not depend on who is looking.
        val moonFromSydney = viewModel.calculateMapData(DatePosition(MutableDateTime(2024, 6, 20, 18, 0, 0, 0, DateTimeZone.UTC), sydney), null).moonPosition
        assertEquals(map.moonPosition.latitude, moonFromSydney.latitude, 0.01)
        // Wraps the longitude difference into -180..180 before comparing. For example, longitudes
        // 179.99 and -179.99 give 359.98, which wraps to -0.02 rather than counting as nearly a
        // full turn apart.
        assertEquals(0.0, ((map.moonPosition.longitude - moonFromSydney.longitude) % 360.0 + 540.0) % 360.0 - 180.0, 0.01)
    }

    @Test
    fun aRecalculatedMapCarriesTheTwilightOverlay() {
        val manager = JDPositionManager(DateFormats(context)).apply { registerListener(context) }
        val convert = ConvertToMapCoordinatesUseCase()
        val sun = CalculateSunPositionUseCase()
        val viewModel = EarthMapViewModel(
            context, manager, sun, CalculateMoonPositionUseCase(), CalculateObserverPositionUseCase(manager),
            CalculateTerminatorUseCase(sun, convert), CalculateTwilightOverlayUseCase(sun),
            CalculateSatelliteTrackUseCase(convert), convert, LoadEarthBitmapsUseCase(context),
        )
        // The recalculation fills uiState asynchronously. The loop idles the looper and sleeps 20
        // ms per round, for up to 20 s, until the twilight bitmap is present.
        viewModel.recalculateMapDataAndTwilight()
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.mapData?.twilightOverlayBitmap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(viewModel.uiState.value.mapData?.twilightOverlayBitmap)
    }
}
