/*
 * Drives the plan generator screen inside a bare ComponentActivity. Its view model, and later the
 * lists view model, come from one ComposeNavigationActivity's ViewModelProvider, so both share
 * that activity's store and the app's dependencies. The screen is read through Compose semantics:
 * root() reaches the unmerged tree, texts() flattens it and tap() clicks by visible text. Each tap
 * ends with settle(), which flushes snapshot writes and runs the main looper so the next lookup
 * sees the recomposed screen. await() adds wall-clock polling for state that arrives later.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists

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
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorStep
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the view model of the launcher's Hilt factory: a planets-only plan for a January
 * 2026 night in Madrid holds Jupiter (at opposition) and leaves out Venus and Mars (both beside
 * the Sun then, below the horizon all night) and the Sun; the saved plan becomes an observing list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObservingPlanGeneratorScreenTest {
    /**
     * setup() brings the activity to resumed, so content set later in the test is attached and
     * composed.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * sendApplyNotifications publishes state written outside composition, such as view model calls
     * from the test thread; idleFor then runs the main-looper tasks due within 100 ms of the
     * shadow clock.
     */
    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Checks done() every 20 ms of real time, settling between checks, until it holds or millis
     * pass; the final assertion fails with "state not reached" on timeout.
     */
    private fun await(millis: Long = 6_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); settle() }
        assertTrue("state not reached", done())
    }

    /**
     * The content view's first child is the ComposeView, and its first child is the root view
     * implementing ViewRootForTest, so this only works after setContent. The unmerged tree keeps
     * each text on its own node.
     */
    private fun root(): SemanticsNode {
        val compose = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun texts(): List<String> {
        val all = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // A node can carry several Text entries; each one is added, in depth-first pre-order.
            all += n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            n.children.forEach(::walk)
        }
        walk(root())
        return all
    }

    /** Taps the nearest clickable node holding [text] (the first one on screen). */
    private fun tap(text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
            else n.children.firstNotNullOfOrNull(::find)
        var node = find(root()) ?: error("no '$text' on screen: ${texts()}")
        // The text usually sits on a child of the clickable element, so parents are climbed until
        // one has OnClick; reaching the root without one fails the test.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
        // Runs the click action directly instead of sending a touch, then settles so the result is
        // recomposed.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aPlanetsOnlyPlanHoldsWhatIsUpAndIsSavedAsAList() {
        // Only created, not resumed: it serves as the ViewModelStoreOwner whose factory builds
        // both view models.
        val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
        val generator = ViewModelProvider(graph)[ObservingPlanGeneratorViewModel::class.java]
        // Set to (id, name) by onSaveSelection; it stays null until the save completes.
        var saved: Pair<Long, String>? = null
        screen.setContent {
            MOTheme { ObservingPlanGeneratorScreen(onBack = {}, onSaveSelection = { id, name -> saved = id to name }, viewModel = generator) }
        }
        settle()

        // Location and date go to the view model directly; only the wizard's buttons are tapped.
        generator.selectLocation(UserLocation(7, "Madrid", 40.42, -3.70, 650.0, timezone = "Europe/Madrid"))
        tap(screen.getString(R.string.Next))
        generator.setSelectedDate(LocalDate.of(2026, 1, 10))
        tap(screen.getString(R.string.observing_plan_generator_session_full_night))
        tap(screen.getString(R.string.Next))
        tap("Planets only")
        tap(screen.getString(R.string.Next))
        // After three Next taps the wizard must be on CONDITIONS, or the generate tap would miss
        // its target.
        assertEquals(ObservingPlanGeneratorStep.CONDITIONS, generator.uiState.value.currentStep)
        tap(screen.getString(R.string.observing_plan_generator_generate))

        // Waits up to 60 s and requires both the REVIEW step and a finished generation before the
        // draft is read.
        await(60_000) { generator.uiState.value.currentStep == ObservingPlanGeneratorStep.REVIEW && !generator.uiState.value.isGenerating }
        val planned = generator.uiState.value.generatedDraft!!.items.map { it.objectName }
        assertTrue(planned.toString(), "Jupiter" in planned)
        for (hidden in listOf("Venus", "Mars", "Sun")) assertFalse(planned.toString(), hidden in planned)
        // Jupiter must also appear on screen, not only in state, before Save is tapped.
        await { "Jupiter" in texts() }

        tap(screen.getString(R.string.Save))
        await { saved != null }
        val lists = ViewModelProvider(graph)[ObservingListsViewModel::class.java]
        // The lists state may lag behind the save callback, so it is polled for the returned id.
        await { lists.uiState.value.lists.any { it.id == saved!!.first } }
        val list = lists.uiState.value.lists.first { it.id == saved!!.first }
        assertEquals(planned.size, list.itemCount)
        assertEquals("Madrid", list.metadata.locationName)
        assertEquals("2026-01-10", list.metadata.dateIso)
    }
}
