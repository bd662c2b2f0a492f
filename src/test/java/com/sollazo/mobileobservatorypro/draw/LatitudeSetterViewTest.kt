/*
 * Sets LatitudeSetterView from a southern latitude and checks two things. First, it splits the
 * value across degree, minute, second and direction wheels, notifies its listener and reads back
 * the same value. Second, it renders the degree wheel into a bitmap and inspects pixel rows to
 * tell the white current item from its grey neighbours.
 */
package com.sollazo.mobileobservatorypro.draw

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.numberwheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which the row counts below depend
 * on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LatitudeSetterViewTest {

    /**
     * Counts the rows in the half-open range fromY until toY that hold at least one pixel passing
     * the test.
     */
    private fun rowsWhere(bitmap: Bitmap, fromY: Int, toY: Int, test: (Int) -> Boolean): Int =
        (fromY until toY).count { y -> (0 until bitmap.width).any { x -> test(bitmap.getPixel(x, y)) } }

    /**
     * Opaque pixels with red and blue above 240; green is not checked.
     */
    private fun whiteRows(bitmap: Bitmap, fromY: Int, toY: Int) =
        rowsWhere(bitmap, fromY, toY) { Color.alpha(it) == 255 && Color.red(it) > 240 && Color.blue(it) > 240 }

    /**
     * Any pixel that is not fully transparent.
     */
    private fun inkedRows(bitmap: Bitmap, fromY: Int, toY: Int) =
        rowsWhere(bitmap, fromY, toY) { Color.alpha(it) > 0 }

    @Test
    fun southernLatitudeTurnsTheWheelsAndTheWheelDrawsItsItems() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val view = LatitudeSetterView(context, null)
        val changed = mutableListOf<WheelView>()
        view.setOnWheelChangedListener { changed += it }

        // 45.2575 degrees south: 45 degrees, 15 minutes, 27 seconds
        view.setCurrentValueDegrees(-45.2575f)

        assertEquals(45, view.degreeWheel.currentItem)
        // 0.2575 degrees is 15.45 minutes, which gives 15 minutes, and 0.45 minutes is 27 seconds.
        assertEquals(15, view.minuteWheel.currentItem)
        assertEquals(27, view.secondWheel.currentItem)
        // Index 1 is the south entry; the label check below confirms it.
        assertEquals(1, view.directionWheel.currentItem)
        assertEquals(context.getString(R.string.South), view.findViewById<TextView>(R.id.textViewDirection).text)
        // 45 + 15/60 + 27/3600 is exactly 45.2575, so rebuilding the value from the wheels loses
        // nothing, and a zero tolerance holds.
        assertEquals(-45.2575f, view.currentValueDegrees, 0f)
        // toSet ignores order and repeats; the check is only that each of the four wheels reported
        // at least once.
        assertEquals(setOf(view.degreeWheel, view.minuteWheel, view.secondWheel, view.directionWheel), changed.toSet())

        // The degree wheel draws "45°" on its middle band, with the neighbours above and below
        val wheel = view.degreeWheel
        // Exactly 200 wide, with an unspecified height, so the wheel picks its own height, which
        // the band size below is derived from.
        wheel.measure(
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        wheel.layout(0, 0, wheel.measuredWidth, wheel.measuredHeight)
        val bitmap = Bitmap.createBitmap(wheel.width, wheel.height, Bitmap.Config.ARGB_8888)
        wheel.draw(Canvas(bitmap))
        // The current item is drawn white on the middle band, its neighbours grey around it
        val band = wheel.height / wheel.visibleItems
        val centre = wheel.height / 2
        assertTrue(whiteRows(bitmap, centre - band / 2, centre + band / 2) > 0)
        // Stops one pixel short of the band's top edge, so anti-aliasing on the boundary does not
        // count as white above it.
        assertEquals(0, whiteRows(bitmap, 0, centre - band / 2 - 1))
        // Non-white ink above the band shows the neighbouring item is drawn there in grey.
        assertTrue(inkedRows(bitmap, 0, centre - band / 2 - 1) > 0)
    }
}
