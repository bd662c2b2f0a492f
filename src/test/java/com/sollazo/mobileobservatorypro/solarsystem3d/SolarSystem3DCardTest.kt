/*
 * Opens the 3D solar system with a centring request already pending. It checks that the chosen
 * body's card shows up and that its log button opens a new observation log. The app is launched,
 * idled and paid for before the route is opened. The centring is set before the screen opens.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 3D scene's selected body shows in its card, whose log button opens a new log of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarSystem3DCardTest {
    @Test
    fun marsShowsInItsCardAndItsLogButtonOpensANewLog() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.activity.solarSystem3DCenteringManager.setPendingCentering(SolarSystem3DCenteringDetails("ID10SolarSystem4"))
            app.open("solar_system_3d")
            // Allows up to 30 seconds for the card. waitFor returns the texts it found, and these
            // are checked for both the body's name and the button label.
            val card = app.waitFor(30_000) { it == "Mars" }
            assertTrue(card.toString(), "Mars" in card && "Log an observation" in card)
            app.click("Log an observation")
            assertTrue(app.waitFor { it == "New observation" }.contains("New observation"))
        }
    }
}
