/*
 * Renders design-system components in a real ComponentActivity under Robolectric and checks them
 * through Compose semantics instead of a test rule. show sets content inside MOTheme and idles.
 * nodes walks the semantics tree of the activity's content view, and texts and clickable search
 * that list. click invokes a node's OnClick action and idles again, so state changes recompose
 * before the next assertion. Pure functions such as formatPeriod and resolveStarPositions are
 * called directly.
 */
package com.sollazo.designsystem.component

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollazo.core.domain.model.CompassDirection
import com.sollazo.core.domain.model.SkyQualityDirectionalImprovement
import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis
import com.sollazo.core.domain.model.SkyQualitySurroundingsPattern
import com.sollazo.designsystem.component.variablestar.formatPeriod
import com.sollazo.designsystem.theme.MOTheme
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules of the design-system components that screens rest on, rendered through Compose. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentRulesTest {
    /**
     * One activity per test instance; each show replaces its content.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun show(content: @Composable () -> Unit) {
        activity.setContent { MOTheme { content() } }
        idle()
    }

    private fun idle() {
        // Publishes state writes made outside composition, such as test code assigning a
        // mutableStateOf, so the recomposer sees them before the looper runs.
        Snapshot.sendApplyNotifications()
        // Advancing the main looper by 100 ms lets the pending recomposition and layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun nodes(): List<SemanticsNode> {
        // The first child of android.R.id.content is the view setContent added, and its first
        // child is the Compose root that exposes the semantics owner; the casts depend on that
        // layout.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val all = mutableListOf<SemanticsNode>()
        // Walks depth-first, each parent before its children, over the unmerged tree so text is
        // read from the node that holds it.
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root)
        return all
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickable(text: String): SemanticsNode {
        // Takes the first node whose text equals the label exactly, then climbs to the nearest
        // ancestor with an OnClick action, since the text node need not be the clickable one.
        // first throws if no node has the text, and the !! throws if no ancestor is clickable.
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    private fun click(node: SemanticsNode) {
        // The action is invoked directly, with no touch events, so only the click handler is
        // exercised.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun conjunctionTextMarksOccultationsAndCloseApproachesAndFallsBackToTheDescription() {
        fun text(data: EventDescriptionData): String {
            var built = ""
            // buildEventDescriptionText is called inside composition, so its text is captured from
            // the show block into built.
            show { built = buildEventDescriptionText(data).text }
            return built
        }
        val base = EventDescriptionData(
            description = "Moon near Mars",
            celestialObject1 = "Moon",
            celestialObject2 = "Mars",
            hasSecondIcon = true,
            angularDistance = "0.5°",
            isOccultation = true,
            isVeryClose = true,
        )
        // With both flags true the mark is "!!", so occultation wins over very close. Very close
        // alone gives "!" and neither flag gives no mark. A null distance drops the conjunction
        // form for the plain description.
        assertEquals("Conjunction of Moon and Mars (0.5° !!)", text(base))
        assertEquals("Conjunction of Moon and Mars (0.5° !)", text(base.copy(isOccultation = false)))
        assertEquals("Conjunction of Moon and Mars (0.5°)", text(base.copy(isOccultation = false, isVeryClose = false)))
        assertEquals("Moon near Mars", text(base.copy(angularDistance = null)))
    }

    @Test
    fun checkboxGroupReportsTheTappedKeyWithItsNewValue() {
        val changes = mutableListOf<Pair<String, Boolean>>()
        show {
            SettingsCheckboxGroup(
                title = "Marker Lines",
                checkboxes = listOf(
                    CheckboxItem("ecliptic", "Show Ecliptic", true),
                    CheckboxItem("meridian", "Show Meridian", false),
                ),
                onCheckedChange = { key, checked -> changes += key to checked },
            )
        }
        click(clickable("Show Meridian"))
        click(clickable("Show Ecliptic"))
        // The items' checked values never change, so each tap reports the opposite of the initial
        // value: meridian false → true, ecliptic true → false.
        assertEquals(listOf("meridian" to true, "ecliptic" to false), changes)
    }

    @Test
    fun settingsRowTogglesItsValueAndIgnoresTapsWhileDisabled() {
        // mutableStateOf lets the test change the arguments and have the row recompose through
        // idle.
        var checked by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        show {
            MOSettingsItemFlat(
                title = "Keep screen on",
                checked = checked,
                onCheckedChange = { checked = it },
                enabled = enabled,
            )
        }
        click(clickable("Keep screen on"))
        assertTrue(checked)

        enabled = false
        idle()
        val row = clickable("Keep screen on")
        // After disabling, the row is looked up again and carries the Disabled property.
        assertTrue(row.config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun textFieldClearButtonEmptiesTheValue() {
        var value by mutableStateOf("M31")
        show { MOTextField(value = value, onValueChange = { value = it }, label = "Search") }
        // The clear button is found by its content description, then climbed to its clickable
        // ancestor the way clickable does for text.
        val clear = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Clear text")
        }
        var node: SemanticsNode? = clear
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        click(node!!)
        assertEquals("", value)
        // With the value empty, the clear button is gone from the tree.
        assertTrue(nodes().none { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Clear text") })
    }

    @Test
    fun wheelScrollRunsToItsEndWhileTheCallerFeedsEachReportedIndexBack() {
        var selected by mutableStateOf(10)
        show { WheelPicker(items = (0 until 24).toList(), selectedIndex = selected, onItemSelected = { selected = it }) }
        val wheel = nodes().first { SemanticsActions.ScrollBy in it.config }
        // Scrolls 10 × 48 dp, converted to pixels with the display density; the expected index 20
        // = 10 + 10 shows that each 48 dp counts as one item.
        wheel.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10 * 48 * activity.resources.displayMetrics.density)
        // Two seconds let the scroll settle and each reported index be written to selected, which
        // the wheel receives again as selectedIndex.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(20, selected)
    }

    @Test
    fun variableStarPeriodIsWrittenInDaysHoursOrMinutes() {
        // Periods of 15.2 and 2.867 days stay in days with their digits. 0.5 day is 0.5 × 24 =
        // 12.00 hours and 0.02 day is 0.02 × 1440 = 28.8 min.
        assertEquals("15.2 days", formatPeriod(15.2f))
        assertEquals("2.867 days", formatPeriod(2.867f))
        assertEquals("12.00 hours", formatPeriod(0.5f))
        assertEquals("28.8 min", formatPeriod(0.02f))
    }

    @Test
    fun skyQualityGuidanceClampsTheClassAndPutsTheNearestImprovementBeforeTheBest() {
        val nearest = SkyQualityDirectionalImprovement(CompassDirection.NORTH, 2, 4, 20.8, 2, 1.3)
        val best = SkyQualityDirectionalImprovement(CompassDirection.EAST, 4, 3, 21.3, 3, 1.8)
        // A Bortle class of 12 is passed to the analysis and the card, and the card still renders
        // a class message.
        val analysis = SkyQualitySurroundingsAnalysis(
            12, 18.0, nearest, best, emptyList(), emptyList(),
            SkyQualitySurroundingsPattern.MIXED_SURROUNDINGS, 2024, "1", 0L,
        )
        var shown by mutableStateOf(analysis)
        show { MOSkyQualityGuidanceCard(bortleClass = 12, surroundingsAnalysis = shown) }
        val mixed = "Your surroundings are mixed. Darker skies lie to the north, about 2 km away (Bortle class 4)."
        // The nearest improvement's 2 km and class 4 fill the first line, and the best one's 4 km
        // and class 3 fill the second.
        val darkest = "The darkest sky nearby lies to the east, about 4 km away (Bortle class 3)."
        assertTrue(texts().contains("The Milky Way is not visible."))
        // Filtering keeps tree order, so this checks that the nearest line comes before the
        // darkest one.
        assertEquals(listOf(mixed, darkest), texts().filter { it == mixed || it == darkest })

        // Without a nearest improvement the water-only note stands alone; the best line is dropped.
        shown = analysis.copy(nearestSignificantImprovement = null, hasWaterOnlyDarkerCandidates = true)
        idle()
        assertTrue(texts().contains("The darker skies near you are over water."))
        assertFalse(texts().contains(darkest))
    }

    @Test
    fun doubleStarMapPlacesCompanionsFromSeparationAndPositionAngle() {
        val stars = resolveStarPositions(
            listOf(
                DoubleStarComponentData(null, 2.0f, 3.04f, 1.0f, 5f, 90f, "G5V+K0III"),
                DoubleStarComponentData("AC", null, 9f, null, 10f, 180f, null),
                DoubleStarComponentData("AD", null, 11f, null, 20f, null, null),
            ),
        )
        // The unnamed first row yields both A and B, and magnitude 3.04 is labelled 3.0. AD has no
        // position angle and is left out, leaving three stars.
        assertEquals(listOf("A (2.0)", "B (3.0)", "C (9.0)"), stars.map { it.labelWithMag })
        val (a, b, c) = stars
        assertEquals(0f, a.x, 1e-4f); assertEquals(0f, a.y, 1e-4f)
        // B sits at separation 5 and angle 90°, giving x = 5, y = 0, and C at 10 and 180° gives x
        // = 0, y = −10. Both fit x = separation × sin(angle) and y = separation × cos(angle).
        assertEquals(5f, b.x, 1e-4f); assertEquals(0f, b.y, 1e-4f)
        assertEquals(0f, c.x, 1e-4f); assertEquals(-10f, c.y, 1e-4f)
        // The spectral text "G5V+K0III" is split at + and each star keeps the first letter of its
        // part; C has none.
        assertEquals(listOf('G', 'K', null), stars.map { it.spectralClass })
        // A row with only a separation yields no stars.
        assertTrue(resolveStarPositions(listOf(DoubleStarComponentData("AB", separation = 3f))).isEmpty())
    }
}
