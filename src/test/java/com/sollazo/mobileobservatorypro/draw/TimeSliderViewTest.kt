/*
 * Feeds raw touch events to a measured TimeSliderView and watches two effects: what its registered
 * listener receives and what the view draws. Before any touch the view draws nothing. After a
 * press and one move, the listener has received the horizontal step, and the slider has drawn
 * something, the new time it got back from the listener.
 */
package com.sollazo.mobileobservatorypro.draw

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The time slider (a drag strip): a drag hands each step to its listeners and draws the new time left of the finger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimeSliderViewTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Calls onTouchEvent directly, skipping dispatch. y = 50 is the middle of the 100-pixel strip,
     * and down time equals event time.
     */
    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
    }

    /**
     * Counts every pixel with non-zero alpha over the full 800 by 100 area.
     */
    private fun litPixels(view: View): Int {
        val bitmap = Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return (0 until 800).sumOf { x -> (0 until 100).count { y -> Color.alpha(bitmap.getPixel(x, y)) > 0 } }
    }

    @Test
    fun aDragStepsTheTimeAndDrawsItBesideTheFinger() {
        val slider = TimeSliderView(context, null)
        val steps = mutableListOf<Float>()
        // Returned from every move, and this is the time the slider then draws.
        val later = DatePosition(MutableDateTime(2024, 12, 21, 13, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Arctic", "UTC", 0f, 85f))
        slider.listeners.add(object : TimeSliderView.TimeSliderListener {
            override fun onTimeSliderStart() {}
            override fun onTimeSliderMove(diff: Float, timeStep: Int, speed: Float): DatePosition { steps.add(diff); return later }
            override fun onTimeSliderEnd(ctx: Context) {}
        })
        // Measuring and laying out at the bitmap's size makes draw cover exactly the area
        // litPixels scans.
        slider.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 800, 100)
        // Nothing is drawn before a touch.
        assertEquals(0, litPixels(slider))

        touch(slider, MotionEvent.ACTION_DOWN, 700f)
        touch(slider, MotionEvent.ACTION_MOVE, 600f)

        // A single move from x 700 to 600 gives exactly one listener call, with diff equal to the
        // new x minus the old x, -100.
        assertEquals(listOf(-100f), steps)
        assertTrue(litPixels(slider) > 0)
    }
}
