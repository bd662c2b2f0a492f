/*
 * Renders the alignment screen against a real alignment view model and checks that pressing "Back"
 * while centring a star returns the flow to the mode choice. The test builds the connection
 * service and a position manager, then waits until the view model has loaded its alignment stars.
 * It then writes a CenterStar state straight into the view model and binds AlignmentScreen to its
 * uiState. The helpers read the Compose semantics tree straight from the activity's view hierarchy
 * and click by visible text. Every state change has to be followed by idle() before the tree is
 * read, so that recomposition has run.
 */
package com.sollazo.feature.telescope

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionManager
import com.sollazo.feature.telescope.data.bluetooth.BluetoothPermissionHelper
import com.sollazo.feature.telescope.data.protocol.Lx200ProtocolHandler
import com.sollazo.feature.telescope.data.protocol.NexStarProtocolHandler
import com.sollazo.feature.telescope.data.protocol.SynScanProtocolHandler
import com.sollazo.feature.telescope.data.service.TelescopeCommandExecutor
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.feature.telescope.data.wifi.WifiConnectionManager
import com.sollazo.feature.telescope.data.wifi.WifiDiscoveryService
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreen
import com.sollazo.feature.telescope.presentation.alignment.AlignmentState
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Telescope alignment: the alignment screen shows the view model's step and its buttons
 * drive the flow - "back" from centring a star starts over on the first step the mount allows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AlignmentScreenTest {
    /**
     * Each test method gets a new test-class instance from JUnit, so each test also gets a freshly
     * created, resumed activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * This only works after setContent has run: the first child of the content view is the Compose
     * host, and its first child implements ViewRootForTest. The unmerged tree keeps each Text on
     * the node that declares it, not folded into its clickable parent.
     */
    private fun root(): SemanticsNode {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * The walk is depth-first and pre-order, and it includes the root; a root with no children
     * gives a one-element list.
     */
    private fun nodes(n: SemanticsNode = root()): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * This flattens every Text value on screen, and nodes without a Text property add nothing. A
     * node carrying two strings adds both.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicking works in two steps. It first finds the first node, in pre-order, whose text matches
     * exactly. It then climbs to the nearest ancestor that has an OnClick action, because a
     * button's label sits in a child of the clickable node. With no matching text, first throws
     * NoSuchElementException; with no clickable ancestor, the !! throws.
     */
    private fun click(text: String) {
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Each of the five rounds pushes pending snapshot writes to the recomposer, then advances the
     * paused main looper by 50 ms so frame callbacks and posted work run. Several rounds let one
     * change cascade through collection, recomposition and the semantics update.
     */
    private fun idle() {
        repeat(5) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theScreenFollowsTheAlignmentSteps() {
        // The real service is wired with all three protocol handlers, but no mount is ever
        // connected.
        val service = TelescopeConnectionService(
            BluetoothConnectionManager(activity), WifiConnectionManager(),
            WifiDiscoveryService(Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler()),
            TelescopeCommandExecutor(), BluetoothPermissionHelper(activity),
            Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler(),
        )
        // This sets the current UTC time at a place with both coordinates at zero, because the
        // view model needs a date and position before it can judge which stars are usable.
        val positions = JDPositionManager(DateFormats(activity))
        positions.setDatePosition(activity, DatePosition(MutableDateTime(DateTimeZone.UTC), GeoLocation("Equator", "UTC", 0f, 0f)))
        // The expected SelectMode state is checked immediately, with no idling, so it has to be
        // set during construction.
        val viewModel = AlignmentViewModel(service, positions, activity)
        // This mount reports alignment modes, so the flow starts on the mode choice.
        assertEquals(AlignmentState.SelectMode, viewModel.uiState.value.state)
        // The alignment stars, looked up by their HD numbers, are offered (those above 10°).
        val deadline = System.currentTimeMillis() + 10_000
        // The star list fills in asynchronously. This loop polls for up to 10 s, idling the main
        // looper and giving background threads 20 ms between polls; it only stops early once the
        // list is non-empty.
        while (viewModel.uiState.value.alignmentStars.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(viewModel.uiState.value.alignmentStars.isNotEmpty())
        // This jumps straight to the centring step for Vega, skipping the mode and star choice.
        // Because it uses copy, the alignment stars loaded above stay in the state.
        viewModel.mutableUiState.value = viewModel.uiState.value.copy(
            state = AlignmentState.CenterStar(1, "Vega", 18.6, 38.8),
        )
        // Only selectAlignmentMode, confirmSync, clearAlignment and setSlewRate are bound to the
        // view model; every other callback is a no-op. So the "Back" assertion can only pass
        // through one of those four.
        activity.setContent {
            val state by viewModel.uiState.collectAsState()
            MOTheme {
                AlignmentScreen(
                    state, viewModel::selectAlignmentMode, {}, viewModel::confirmSync, {}, viewModel::clearAlignment,
                    {}, { _, _ -> }, {}, {}, viewModel::setSlewRate,
                )
            }
        }
        idle()
        // Finding "Vega" on screen shows that the forced state reached the composition before the
        // click.
        assertTrue(texts().contains("Vega"))

        // The click runs the handler synchronously on the test thread; idle() then lets the
        // resulting state recompose the screen.
        click("Back")
        idle()

        assertEquals(AlignmentState.SelectMode, viewModel.uiState.value.state)
        // The three mode labels prove that the screen, and not just the view model, went back to
        // the mode choice.
        assertTrue(texts().containsAll(listOf("ALT AZ", "POLAR", "GERMAN POLAR")))
    }
}
