/*
 * Renders CreateObservationLogScreen in a plain ComponentActivity, using a view model taken from
 * the navigation activity's store. It taps the fourth seeing option and Save through the Compose
 * semantics tree, then waits for onSaved. It then reads ObservationLogsViewModel from the same
 * store and checks that the single log has the object id, name and seeing 4. settle() follows each
 * step so snapshot writes are applied and posted work runs.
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
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreen
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the graph's route: the form opened on an object stores the log with the seeing picked on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class CreateObservationLogScreenTest {
    /**
     * setup() takes the activity through create, start and resume, so content set later is
     * attached and laid out.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // the view models come from the launcher's Hilt factory, as the route's hiltViewModel() gets them
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    private fun settle() {
        // Sends pending snapshot writes to observers before idling, so recomposition is scheduled
        // within the idle.
        Snapshot.sendApplyNotifications()
        // Runs main-looper tasks due within the next 100 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps the nearest clickable node holding [text] (the first one on screen). */
    private fun tap(text: String) {
        // The content frame's first child is the Compose view, and its own first child provides
        // the semantics owner.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Depth-first search returning the first node whose Text values include an exact match.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
            else n.children.firstNotNullOfOrNull(::find)
        // The unmerged tree is searched, so text nodes are found even when an ancestor merges
        // their semantics.
        var node = find((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            ?: error("no '$text' on screen")
        // Climbs from the text node to the nearest ancestor with an OnClick action, failing at the
        // root.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
        // Invokes the click action directly instead of dispatching a touch, then settles for the
        // resulting changes.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aLogStartedOnAnObjectIsSavedWithItsSeeing() {
        // Taken from the graph activity's store, then handed to the screen hosted in the other
        // activity.
        val viewModel = ViewModelProvider(graph)[CreateObservationLogViewModel::class.java]
        var saved = false
        activity.setContent {
            MOTheme {
                CreateObservationLogScreen(
                    "OBJECT", "M31", "Andromeda Galaxy", "galaxy", null, null,
                    onNavigateBack = {}, onSaved = { saved = true }, onSelectEquipment = {},
                    selectedEquipmentType = null, selectedEquipmentId = null, onEquipmentSelectionConsumed = {},
                    viewModel = viewModel,
                )
            }
        }
        settle()

        tap(activity.getString(R.string.observation_log_seeing_4))
        tap(activity.getString(R.string.Save))
        // At most 300 polls of 20 ms (about six seconds), stopping once onSaved has set the flag.
        repeat(300) { if (!saved) { Thread.sleep(20); settle() } }

        assertEquals(true, saved)
        val logs = ViewModelProvider(graph)[ObservationLogsViewModel::class.java]
        // The same bound while the logs list stays empty. single() then requires exactly one saved
        // log.
        repeat(300) { if (logs.uiState.value.logs.isEmpty()) { Thread.sleep(20); settle() } }
        val log = logs.uiState.value.logs.single()
        assertEquals("M31", log.objectId)
        assertEquals("Andromeda Galaxy", log.objectName)
        // The fourth seeing option tapped above is stored as the value 4.
        assertEquals(4, log.skyConditions.seeing)
    }
}
