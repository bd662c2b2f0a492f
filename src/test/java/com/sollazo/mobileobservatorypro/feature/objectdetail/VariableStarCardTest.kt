package com.sollazo.mobileobservatorypro.feature.objectdetail

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Variable-star light curves: the object page of Algol (HIP 14576, opened from the launcher by a
 * paid user) shows the variable-star card with the catalogue's range (2.09 to 3.39 mag, brightest
 * first), its period (2.867 days), its type code (EA, an Algol-type eclipsing binary) and the
 * upcoming eclipses of its orbit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h5000dp")
class VariableStarCardTest {
    @Test
    fun algolsPageShowsItsLightCurveCard() = LaunchedApp().use { app ->
        app.pay()
        app.open("object_detail/ID40Star14576/Star")
        val shown = app.waitFor(60_000) { it == "2.867 days" }
        val card = app.activity.getString(R.string.variable_star_card_title)
        assertTrue(shown.toString(), card in shown)
        assertTrue(shown.toString(), "2.09 - 3.39 mag" in shown)
        assertTrue(shown.toString(), "2.867 days" in shown)
        assertTrue(shown.toString(), "EA" in shown)
        assertTrue(shown.toString(), app.activity.getString(R.string.variable_upcoming_eclipses) in shown)
    }

    /** A constellation's page lists its catalogued deep-sky objects (Andromeda: M31, M32, M110), brightest first. */
    @Test
    fun andromedasPageListsItsDeepSkyObjects() = LaunchedApp().use { app ->
        app.pay()
        app.open("object_detail/ID70ConstellationAnd/Constellation")
        val title = app.activity.getString(R.string.tab_deep_sky)
        val shown = app.waitFor(60_000) { it == title }
        val listed = shown.drop(shown.indexOf(title) + 1).take(3)
        assertTrue(shown.toString(), listed.size == 3 && listed[0].startsWith("Andromeda Galaxy") && listed[1].startsWith("M32"))
    }
}
