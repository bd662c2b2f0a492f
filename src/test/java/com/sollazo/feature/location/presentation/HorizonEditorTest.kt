/*
 * Renders MOHorizonEditor in a bare ComponentActivity with 360 per-degree values at 5 and a
 * constant secondary curve at 2, then sends a real touch stroke to its view. Touch positions come
 * from inverting the editor's chart mapping. The view is drawn to an offscreen bitmap while the
 * stroke is still held. After each event settle flushes snapshot writes and the main looper, so
 * onValuesChanged updates values before the next event arrives.
 */
package com.sollazo.feature.location.presentation

import android.app.Application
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
import com.sollazo.designsystem.component.MOHorizonEditor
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
 * Location, hand-edited horizon: a stroke drawn across the horizon editor raises the
 * horizon along the stroke's azimuths to the stroke's altitude and leaves the rest, and the editor
 * draws its chart (grid, labels, curve, cursor) while the stroke is held.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizonEditorTest {
    private fun settle() {
        // Applies pending snapshot writes, such as values set from onValuesChanged, before the
        // looper runs recomposition.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun aStrokeRaisesTheHorizonAlongItsAzimuths() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var values by mutableStateOf(FloatArray(360) { 5f })
        var strokes = 0
        activity.setContent {
            MOHorizonEditor(values = values, secondaryValues = FloatArray(360) { 2f },
                onValuesChanged = { values = it }, onDragStart = { strokes++ })
        }
        settle()
        val view: View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val density = activity.resources.displayMetrics.density
        // The chart's frame as the editor lays it out: 36 dp of labels left, 12 dp right, 28 dp above and below.
        val left = 36 * density
        val width = view.width - left - 12 * density
        val top = 28 * density
        val height = view.height - top - 28 * density
        // The axis spans 400 degrees, from -20 to 380. For example, azimuth 90 sits 110/400 of the
        // width right of left.
        fun x(azimuth: Float) = left + (azimuth + 20f) / 400f * width
        // Altitude 80 is the top edge and 0 the bottom, so altitude 30 sits 50/80 of the height
        // below top.
        fun y(altitude: Float) = top + (1f - altitude / 80f) * height

        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, azimuth: Float, at: Long) {
            // Every event is at altitude 30, and each event time is an offset from one shared down
            // time, so all the events form a single gesture.
            val event = MotionEvent.obtain(start, start + at, action, x(azimuth), y(30f), 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            settle()
        }
        touch(MotionEvent.ACTION_DOWN, 90f, 0)
        // Sends nine moves, at azimuths 100 to 180 in steps of 10, spaced 16 ms apart.
        for ((i, azimuth) in (100..180 step 10).withIndex()) touch(MotionEvent.ACTION_MOVE, azimuth.toFloat(), 16L * (i + 1))
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)))
        touch(MotionEvent.ACTION_UP, 180f, 200)

        assertEquals(1, strokes)
        // Interior azimuths of the 90-to-180 stroke must reach 30 within 1.5. Azimuths 270 and 20
        // lie outside the stroke and must stay at 5.
        for (azimuth in 95..175) assertEquals("altitude at $azimuth°", 30f, values[azimuth], 1.5f)
        assertEquals(5f, values[270], 0.01f)
        assertEquals(5f, values[20], 0.01f)
        assertTrue(values.all { it in 0f..80f })
    }
}
