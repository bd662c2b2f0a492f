/*
 * Launches ImageViewActivity through Robolectric with an intent that carries a CelestialObjectID
 * string and a DatePosition extra. It checks both outcomes. A catalogued id keeps the viewer open,
 * titles it with the object's display name and shows a decoded bitmap in the zoomable image view.
 * An id no catalogue knows finishes the activity during setup.
 */
package com.sollazo.mobileobservatorypro.draw

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The full-screen object image (the manifest's ImageViewActivity): opened with an object id and a date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fixed UTC noon at latitude 85 means the object built in the test matches the one the
     * activity builds from the same extras.
     */
    private val noon = DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Arctic", "UTC", 0f, 85f))

    /**
     * setup() drives create, start and resume, so the views are populated when the checks run.
     * Each test closes the controller with use.
     */
    private fun open(id: String) = Robolectric.buildActivity(
        ImageViewActivity::class.java,
        Intent(context, ImageViewActivity::class.java).putExtra("CelestialObjectID", id).putExtra("DatePosition", noon)
    ).setup()

    @Test
    fun aStarShowsItsNameAndItsImage() {
        open("ID40Star14576").use { controller ->
            val activity = controller.get()
            assertFalse(activity.isFinishing)
            // Builds the same object independently, from the same id and date, to get the expected
            // title.
            val algol = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID40Star14576", noon)
            assertEquals(algol.getDisplayName(activity), activity.findViewById<TextView>(R.id.textViewTitle).text.toString())
            val image = activity.findViewById<ImageView>(R.id.myZoomageView)
            assertEquals(View.VISIBLE, image.visibility)
            // A positive width shows a real image was decoded, not an empty drawable.
            assertTrue((image.drawable as BitmapDrawable).bitmap.width > 0)
        }
    }

    @Test
    fun anIdNoCatalogueKnowsClosesTheViewer() {
        // isFinishing is already true right after setup, so the viewer finishes itself while
        // starting.
        open("ID99Nothing").use { controller -> assertTrue(controller.get().isFinishing) }
    }
}
