package com.sollazo.mobileobservatorypro.feature.search

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 26 from the launcher: the search route finds an object by name, and its action sheet opens the object's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SearchRouteTest {
    /** Types [text] into the screen's search field (the node that takes text input). */
    private fun LaunchedApp.type(text: String) {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull(::find)
        checkNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "no text field" }.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun typingANameShowsTheObjectAndItsPageOpens() {
        LaunchedApp().use { app ->
            val application = app.activity.application as MobileObservatoryApplication
            application.jdPositionManager.setDatePosition(application, DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
            app.idle()
            app.pay()
            app.open("search")
            app.type("Saturn")
            app.waitFor(60_000) { it == "Saturn" }
            app.click("Saturn")
            app.click(app.activity.getString(R.string.ViewDetails))
            val sections = setOf(R.string.Description, R.string.Ephemeris, R.string.VisibilityReport).map { app.activity.getString(it) }
            val shown = app.waitFor(30_000) { it in sections }
            assertTrue(shown.toString(), shown.any { it in sections })
        }
    }
}
