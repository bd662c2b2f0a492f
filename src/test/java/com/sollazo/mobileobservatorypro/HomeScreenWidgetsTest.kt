package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 63 (home-screen widgets) from the program's start: the widget update broadcast reaches each provider through
 * its manifest entry, and the providers' premium check stays in force for the unpaid app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class HomeScreenWidgetsTest {
    @Test
    fun unpaidWidgetsShowOnlyThePremiumNote() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        val manager = AppWidgetManager.getInstance(app)
        val widgets = mapOf(
            RiseSetWidget::class.java to R.layout.rise_set_widget,
            RiseSetWidgetSmall::class.java to R.layout.rise_set_widget_small,
            RiseSetSolarsystemWidget::class.java to R.layout.rise_set_solarsystem_widget,
            EventsWidget::class.java to R.layout.events_widget,
            CelestialObjectListWidget::class.java to R.layout.celestial_object_list_widget,
        )
        for ((provider, layout) in widgets) {
            // A host view on the widget's layout (the plain base provider draws nothing into it) ...
            val id = shadowOf(manager).createWidget(AppWidgetProvider::class.java, layout)
            // ... then the system's update broadcast, delivered to the receiver the manifest declares
            app.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(ComponentName(app, provider))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
            )
            val view = { id: Int, viewId: Int -> shadowOf(manager).getViewFor(id).findViewById<View>(viewId) }
            // The layout shows every part until the provider's views arrive (from its own thread)
            val deadline = System.currentTimeMillis() + 20_000
            while (view(id, R.id.linearLayout).visibility != View.GONE && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(provider.simpleName, View.GONE, view(id, R.id.linearLayout).visibility)
            assertEquals(View.GONE, view(id, R.id.textViewPleaseSelectLocation).visibility)
            assertEquals(View.VISIBLE, view(id, R.id.textViewPremiumRequired).visibility)
            assertEquals(app.getString(R.string.premium_required), (view(id, R.id.textViewPremiumRequired) as TextView).text.toString())
        }
    }
}
