/*
 * Checks that the first solar-system object on tonight's best, at 23:00 in Madrid, gets visibility
 * bar data that agrees with its card's altitude. It also checks that the renderer draws the
 * object's track from that data. The view model is taken from the activity, the screen is set, and
 * the tab is switched. The test then polls until the first object carries bar data. Drawing goes
 * through a plain CanvasDrawScope onto a native-mode Bitmap, so its pixels can be counted
 * directly.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import android.graphics.Bitmap
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvasRenderer
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityPalette
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.VisibilityBarMode
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On tonight's best (Madrid, 2025-09-07 23:00, solar-system page) the first object's card
 * asks for its night's visibility bar; the bar it gets puts the object at 23:00 where the card's
 * altitude does, and drawn as the card draws it (sunset to sunrise) its track shows in yellow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TonightsBestVisibilityBarTest {
    @Test
    fun theFirstCardGetsAndDrawsItsNight() = LaunchedApp().use { launched ->
        val app = launched.activity.application as MobileObservatoryApplication
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        app.jdPositionManager.setDatePosition(app, DatePosition(MutableDateTime(2025, 9, 7, 23, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid))
        val best = ViewModelProvider(launched.activity)[TonightsBestViewModel::class.java]
        launched.activity.setContent { TonightsBestScreen(onBack = {}, viewModel = best) }
        best.selectTab(TonightsBestTab.tabs.indexOf(TonightsBestTab.SOLAR_SYSTEM))
        fun first() = best.uiState.value.objects.firstOrNull()
        val end = System.currentTimeMillis() + 180_000
        // Polls for up to 180 s, idling the app 200 ms at a time, because the bar data arrives
        // after the object list itself.
        while (System.currentTimeMillis() < end && first()?.visibilityBarData == null) launched.idle(200)

        val item = first()
        val bar = item?.visibilityBarData
        // The failure message lists the loading flag and, for each object id, whether it has a
        // bar, so a timeout shows how far the loading got.
        assertNotNull(best.uiState.value.let { "${it.isObjectListLoading} ${it.objects.map { o -> o.id to (o.visibilityBarData != null) }}" }, bar)
        bar!!
        // The bar's track at 23:00 is where the card's altitude puts the object now
        val now = bar.positionsObject.indices.minBy { kotlin.math.abs(bar.positionsObject[it] - 11f / 24f) }
        // Keeps only the sign, the point and the digits of the card's altitude text, so "35.4°"
        // becomes 35.4. The bar's altitudes are then scaled by 90 to degrees, and the two must
        // agree within 2°.
        assertEquals(item.altitude!!.filter { it == '-' || it == '.' || it.isDigit() }.toDouble(), bar.altitudesObject[now] * 90.0, 2.0)

        // At Density(1f) one unit is one pixel, so the 400 by 135 size below fills this bitmap
        // exactly.
        val bitmap = Bitmap.createBitmap(400, 135, Bitmap.Config.ARGB_8888)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), Size(400f, 135f)) {
            DayVisibilityCanvasRenderer(bar, VisibilityBarMode.NIGHTTIME_ONLY, DayVisibilityPalette(false, 0f, 1f), 1f, true, true, true, 23.0, null, "").invoke(this)
        }
        val track = (0 until 400).sumOf { x ->
            (0 until 135).count { y ->
                val c = bitmap.getPixel(x, y)
                // Counts pixels that are strongly red and green with little blue, which is the
                // yellow of the track.
                android.graphics.Color.red(c) >= 190 && android.graphics.Color.green(c) >= 130 && android.graphics.Color.blue(c) <= 110
            }
        }
        assertTrue("track pixels: $track", track > 100)
    }
}
