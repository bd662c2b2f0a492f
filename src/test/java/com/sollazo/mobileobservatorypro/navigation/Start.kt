package com.sollazo.mobileobservatorypro.navigation

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.LocalApiServer

/**
 * `python3 tools/android.py start [step ...]` (not a test: surefire's patterns leave it out). Starts the
 * stand-in server over the folder given as `start.folder`, then the app as the launcher does, and prints
 * the texts of the first screen, then those after each step: a route opened through the app's navigator,
 * `type:<text>` (typed into the topmost text field), `click:<text>`, `press:<text>` (pressed as a finger does, at its centre), `scroll:<text>`, or `pay` (the paid status, as the
 * tests set it: the app itself starts unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class Start {
    @Test
    @OptIn(ExperimentalRoomApi::class)
    fun start() {
        // The catalogues' Room databases bind their invalidation service, which Robolectric has to be handed.
        val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        LaunchedApp().use { app ->
            // online, as the app is with its server reachable (Robolectric's network has no internet capability by default)
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            fun show(step: String) {
                var shown = app.texts(shownOnly = true)
                val end = System.currentTimeMillis() + 30_000
                // settled once four looks a moment apart agree and no progress indicator shows (a
                // search answers after the server, on the main looper that idle() runs)
                var same = 0
                while ((same < 3 || app.busy()) && System.currentTimeMillis() < end) {
                    val before = shown
                    Thread.sleep(300)
                    app.idle(500)
                    shown = app.texts(shownOnly = true)
                    same = if (shown == before) same + 1 else 0
                }
                println("== $step")
                // a node's text and its description are often the same
                shown.filterIndexed { i, text -> i == 0 || text != shown[i - 1] }.forEach(::println)
            }
            // start-up is over once the splash screen (its status line: a start-up step, R.string.init_*)
            // has handed over to a screen of the app
            val splash = R.string::class.java.fields.filter { it.name.startsWith("init_") }
                .map { app.activity.getString(it.getInt(null)) }.toSet() + "Starting..."
            val end = System.currentTimeMillis() + 180_000
            while (app.texts().let { it.isEmpty() || it.any(splash::contains) } && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                app.idle(100)
            }
            show("start")
            for (step in System.getProperty("start.steps").orEmpty().split('\n').filter { it.isNotEmpty() }) {
                when {
                    step.startsWith("type:") -> app.type(step.removePrefix("type:"))
                    step.startsWith("click:") -> step.removePrefix("click:").let { text ->
                        // a control may take a click only once its screen has loaded (a download's entry asks the server first)
                        val end = System.currentTimeMillis() + 30_000
                        while (runCatching { app.click(text) }.isFailure) if (System.currentTimeMillis() > end) app.click(text) else app.idle(500)
                    }
                    step.startsWith("press:") -> app.press(step.removePrefix("press:"))
                    step.startsWith("scroll:") -> app.scrollTo(step.removePrefix("scroll:"))
                    step == "pay" -> app.pay()
                    else -> app.open(step)
                }
                show(step)
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = LocalApiServer(File(System.getProperty("start.folder")), 0)
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
            System.setProperty("start.steps", args.joinToString("\n"))
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            server.close()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
