package com.sollazo.mobileobservatorypro.feature.skyviewscenes

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import com.sollazo.common.skyview.CameraState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.SceneShareService
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A shared scene's link, opened in the app, shows the scene; saved, it is kept under the saved scenes and shown on the sky map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SceneLinkImportTest {
    @Test
    fun aSharedSceneLinkIsSavedAndOpened() {
        LaunchedApp().use { app ->
            val scene = SkyViewScene(0L, "Orion rising", "", 0L, CameraState(0f, -30f, 20f, 90f, 20f), 2461393.5, "",
                SceneLocation(48.85f, 2.35f, 35f, "Paris", "Europe/Paris"), null, false, null, "")
            val text = SceneShareService().createShareIntent(scene).getStringExtra(Intent.EXTRA_TEXT)!!
            val link = Regex("https://\\S+").find(text)!!.value
            // The link opens the app, as from a message
            app.activity.javaClass.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
                .invoke(app.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            // The import sheet shows the scene; Save and open keeps it and opens it on the sky map
            assertTrue(app.waitFor { it == "Scene shared with you" }.contains("Orion rising"))
            app.click("Save and open")
            val end = System.currentTimeMillis() + 20_000
            while (runBlocking { app.activity.skyViewScenesRepository.getAllScenes() }.none { it.title == "Orion rising" } &&
                System.currentTimeMillis() < end) app.idle(200)
            assertTrue(runBlocking { app.activity.skyViewScenesRepository.getAllScenes() }.any { it.title == "Orion rising" })
            assertTrue(app.waitFor { it == "Live mode" }.contains("Live mode"))
            // Shared again from the saved scenes, its link goes to the chooser, which reports the app picked
            app.open("skyview_scenes")
            app.waitFor { it == "Orion rising" }
            app.click("Orion rising")
            app.waitFor { it == app.activity.getString(R.string.ShareScene) }
            app.click(app.activity.getString(R.string.ShareScene))
            var chooser: Intent? = null
            while (chooser == null && System.currentTimeMillis() < end + 20_000) {
                app.idle(200)
                chooser = shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
            }
            assertTrue(link.substringBefore("?s=") in chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!)
            assertTrue(chooser.extras!!.keySet().any { chooser.extras!!.get(it) is IntentSender })
        }
    }
}
