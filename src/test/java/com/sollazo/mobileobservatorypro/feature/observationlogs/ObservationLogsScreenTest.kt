/*
 * Composes the observation logs screen in a plain activity, with its view models taken from a
 * launcher activity's Hilt factory, and reads the Compose semantics tree to find and tap the saved
 * log. Robolectric does no drawing, so settle pushes snapshot changes, advances the main looper
 * and forces measure and layout before the tree is searched. The second test drives the whole app
 * through LaunchedApp, opening the route, adding an object by search and waiting for the form that
 * starts its log.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreen
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A saved observation is listed on the logs screen, and tapping it opens that log's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObservationLogsScreenTest {
    /**
     * setup() takes this activity through create, start and resume, so setContent later has a live
     * window to compose into.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // the view models come from the launcher's Hilt factory, as the route's hiltViewModel() gets them
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    /**
     * The ComposeView is the first child of the content frame, and its first child is the Compose
     * root view; this only holds after setContent has run.
     */
    private val root: ViewRootForTest
        get() = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

    /** Runs the looper and lays the screen out (Robolectric does not draw, so the list is composed here). */
    private fun settle() {
        // Sends pending snapshot writes first so that the idle which follows sees them and
        // recomposes.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.measureAndLayoutForTest()
    }

    /**
     * Depth-first search returning the first node whose text list holds an exact match, or null if
     * the tree has none.
     */
    private fun find(text: String): SemanticsNode? {
        fun walk(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
            else n.children.firstNotNullOfOrNull(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun aSavedLogIsListedAndOpensItsDetails() {
        // Saved through the graph's factory, so the logs view model below sees the same stored
        // data.
        val form = ViewModelProvider(graph)[CreateObservationLogViewModel::class.java]
        form.initialize("OBJECT", "M42", "Orion Nebula", "nebula", null, null)
        form.save()
        val viewModel = ViewModelProvider(graph)[ObservationLogsViewModel::class.java]
        activity.setContent {
            MOTheme {
                ObservationLogsScreen(
                    onBack = {}, onEmptyStateAction = {}, onAddCustom = {}, onObjectSelected = { _, _, _ -> },
                    onEditLog = {}, onSaveLog = { _, _ -> }, viewModel = viewModel,
                )
            }
        }
        // Up to 300 rounds of 20 ms, about 6 s; once filteredLogs has an entry the remaining
        // rounds do nothing.
        repeat(300) { if (viewModel.uiState.value.filteredLogs.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // Several settle passes so that the recomposition caused by the loaded list and the layout
        // of its items both have run.
        repeat(3) { settle() }

        var node = find("Orion Nebula") ?: error("the saved log is not listed (${viewModel.uiState.value.logs.size} logs)")
        // The text node sits inside the card, so the loop climbs parents to the first node with a
        // click action and fails at the root if there is none.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("the log card is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()

        // The click is invoked directly, so the detail flags are set synchronously and can be read
        // without waiting.
        assertEquals(true, viewModel.uiState.value.showDetailSheet)
        assertEquals("M42", viewModel.uiState.value.selectedLog?.objectId)
    }

    /** "Add object" opens the search sheet, and the object picked there starts a log on it. */
    @Test
    fun addObjectFindsAnObjectAndStartsItsLog() {
        // LaunchedApp is closed by use when the block ends, even when an assertion fails.
        LaunchedApp().use { app ->
            app.pay()
            app.open("observation_logs")
            app.click(app.activity.getString(R.string.observation_log_add))
            app.click(app.activity.getString(R.string.observation_log_add_object))
            app.type("Saturn")
            // Allows up to 60 s for the search to list a text equal to Saturn before it is tapped.
            app.waitFor(60_000) { it == "Saturn" }
            app.click("Saturn")
            val shown = app.waitFor(20_000) { it == app.activity.getString(R.string.Save) }
            // Passing the texts on screen as the message shows what was listed if the log form did
            // not come up with the Save button and Saturn.
            assertTrue(shown.toString(), app.activity.getString(R.string.Save) in shown && "Saturn" in shown)
        }
    }
}
