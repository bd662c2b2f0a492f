/*
 * Builds EphemerisRecycleAdapter over a single ShowTypeNameAdapterView for Algol. It creates and
 * binds one row by hand, without a real scroll, and checks the section frame. The frame is
 * visible, titled with the Type string and has no help button, and its content holds the object's
 * type name.
 */
package com.sollazo.mobileobservatorypro.ephemerisview

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ephemeris list: each row inflates ephemeris_adapter_view (its section frame) and puts one section's view in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EphemerisRecycleAdapterTest {
    @Test
    fun aRowShowsItsSectionTitleAndTheObjectsType() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val noon = DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Arctic", "UTC", 0f, 85f))
        val algol = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID40Star14576", noon)
        // One section, so position 0 is the only row.
        val adapter = EphemerisRecycleAdapter(arrayListOf<InformationBehavior>(ShowTypeNameAdapterView(context, algol, null, false)), context)
        // Set before binding, so the bound row sees the same date the object was built for.
        adapter.datePosition = noon

        // RecyclerView throws when it generates layout params without a layout manager, so the
        // parent that inflation uses needs one. The view type is 0.
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 0)
        adapter.onBindViewHolder(holder, 0)

        val section = holder.informationSectionView
        assertEquals(View.VISIBLE, section.visibility)
        assertEquals(context.getString(R.string.Type), section.findViewById<TextView>(R.id.textViewTitle).text.toString())
        // This section shows no help, so its button is gone rather than hidden.
        assertEquals(View.GONE, section.helpButton.visibility)
        // The section's own view is the first child of the frame's content layout.
        assertEquals(algol.getBasis().getTypeName(context), (section.contentLayout.getChildAt(0) as TextView).text.toString())
    }
}
