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

/** Job 8: the 3D scene's selected body shows in its card, whose log button opens a new log of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarSystem3DCardTest {
    @Test
    fun marsShowsInItsCardAndItsLogButtonOpensANewLog() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            // Robolectric gives the activity a base context of no display, so Activity.getDisplay (the
            // 3D screen reads the display's rotation) throws there; a device's activity context has one.
            app.activity.baseContext.let { base ->
                base.javaClass.getDeclaredField("mContextType").apply { isAccessible = true }.setInt(base, 2)
            }
            app.activity.solarSystem3DCenteringManager.setPendingCentering(SolarSystem3DCenteringDetails("ID10SolarSystem4"))
            app.open("solar_system_3d")
            val card = app.waitFor(30_000) { it == "Mars" }
            assertTrue(card.toString(), "Mars" in card && "Log an observation" in card)
            app.click("Log an observation")
            assertTrue(app.waitFor { it == "New observation" }.contains("New observation"))
        }
    }
}
