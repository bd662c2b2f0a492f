/*
 * Renders the atmosphere settings content in a bare ComponentActivity, with its view model taken
 * from a ComposeNavigationActivity so that the app's Hilt factory supplies it. The test finds the
 * atmosphere switch by its label's row in the semantics tree and fires its click action. It then
 * waits in short sleeps while flushing snapshots and the main looper, because the state change and
 * the preference write land asynchronously. Finally it checks the view-model state, that the haze
 * slider left the tree, and the flag stored in the default preferences.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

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
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sky-view display settings: the atmosphere page of the settings sheet, on the view model
 * the launcher's Hilt factory builds. Turning the atmosphere off is stored and hides its sliders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyViewAtmosphereSettingsTest {
    /**
     * Fully set up, so its content view can host Compose and be read through semantics.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Only created: it serves as the ViewModelStoreOwner whose factory builds the view model,
     * while nothing is shown in it.
     */
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    /**
     * Snapshot writes made outside a frame reach Compose only once apply notifications are sent;
     * the 100 ms idle then lets recomposition and posted work run.
     */
    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun root(): SemanticsNode {
        // Relies on the content view's first child being the Compose host whose first child is the
        // view root; any other layout throws a ClassCastException.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first; a node matches when any of its text entries equals text exactly.
     */
    private fun find(n: SemanticsNode, text: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
        else n.children.firstNotNullOfOrNull { find(it, text) }

    /** The first toggleable node after the node holding [text] in its row. */
    private fun switchBeside(text: String): SemanticsNode {
        val label = find(root(), text) ?: error("no '$text' on screen")
        // The label's direct parent is taken as the row, so the switch must sit under that same
        // parent.
        val row = label.parent ?: error("'$text' has no row")
        fun toggle(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n else n.children.firstNotNullOfOrNull(::toggle)
        return toggle(row) ?: error("no switch beside '$text'")
    }

    @Test
    fun turningTheAtmosphereOffIsStoredAndHidesItsSliders() {
        val model = ViewModelProvider(graph)[AtmosphereSettingsViewModel::class.java]
        activity.setContent { MOTheme { AtmosphereSettingsContent(model = model) } }
        settle()
        val haze = activity.getString(R.string.PreferenceHazeBrightness)
        assertNotNull(find(root(), haze))

        switchBeside(activity.getString(R.string.Atmosphere)).config[SemanticsActions.OnClick].action!!.invoke()
        // Up to 100 rounds of 20 ms (about 2 s), sleeping and settling only while the state still
        // shows the atmosphere; after it flips, the remaining rounds do nothing.
        repeat(100) { if (model.state.value.showAtmosphere) { Thread.sleep(20); settle() } }
        settle()

        assertFalse(model.state.value.showAtmosphere)
        // find walks the unmerged tree, so null here means the haze slider is gone from the tree,
        // not just hidden.
        assertNull(find(root(), haze))
        // The default store is read through SkyViewStylePreferences.wrapPreferences; a default of
        // true makes a missing key fail the check too.
        val stored = SkyViewStylePreferences.wrapPreferences(PreferenceManager.getDefaultSharedPreferences(activity))
        repeat(100) { if (stored.getBoolean("PREFERENCE_SHOW_ATMOSPHERE", true)) { Thread.sleep(20); settle() } }
        assertEquals(false, stored.getBoolean("PREFERENCE_SHOW_ATMOSPHERE", true))
    }
}
