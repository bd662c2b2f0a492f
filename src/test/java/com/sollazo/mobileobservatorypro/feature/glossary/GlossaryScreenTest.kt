/*
 * Renders the glossary screen in a bare activity and reads its semantics tree to check browsing
 * and search, and calls searchGlossary directly to check how results are ranked. Because show
 * replaces the content each time, one test can render the browse view, then a query, then a query
 * that matches nothing. Every step ends with idle, which flushes snapshot changes and runs 500 ms
 * of main-looper time so the tree reflects the new state before it is read.
 */
package com.sollazo.mobileobservatorypro.feature.glossary

import android.app.Application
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
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreen
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The glossary screen browses terms by category and searches them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlossaryScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun show(initialQuery: String = "") {
        activity.setContent { MOTheme { GlossaryScreen(onBack = {}, initialQuery = initialQuery) } }
        idle()
    }

    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Flattens the whole unmerged semantics tree, depth first, so that click can climb from a text
     * node up to its clickable parent.
     */
    private fun nodes(): List<SemanticsNode> {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun click(text: String) {
        // Starts at the first node whose own text equals the target, then walks up through parents
        // until one has an OnClick action; the !! fails if none has.
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun browsingOpensACategoryAndATermAndSearchingListsMatchesWithTheirCategory() {
        show()
        val headers = listOf("Observing Basics", "Object Types", "Solar System", "Physics & Phenomena", "Equipment & Techniques")
        assertTrue(texts().containsAll(headers))
        // The five category headers are shown with their counts, and "Comet" stays hidden until
        // its category is opened.
        assertTrue(texts().containsAll(listOf("31", "47", "30", "32", "21")))
        assertFalse("Comet" in texts())

        click("Solar System")
        assertTrue("Comet" in texts())
        val definition = activity.getString(com.sollazo.mobileobservatory.R.string.glossary_def_comet)
        // A term's definition stays hidden until the term itself is clicked.
        assertFalse(definition in texts())
        click("Comet")
        assertTrue(definition in texts())

        show(initialQuery = "zenith")
        val shown = texts()
        // The query "zenith" also lists Nadir and shows their category, while the Solar System
        // category drops out.
        assertTrue(shown.containsAll(listOf("Zenith", "Nadir", "Observing Basics")))
        assertFalse("Solar System" in shown)

        show(initialQuery = "?!")
        // A query made only of punctuation leads to the no-results message.
        assertTrue(activity.getString(com.sollazo.mobileobservatory.R.string.glossary_no_results) in texts())
    }

    @Test
    fun searchRanksExactTermsThenTermWordStartsThenDefinitionsAndIgnoresCaseAndAccents() {
        fun search(query: String) = searchGlossary(activity, query, Locale.US).map { it.displayTerm }
        // Upper case and an accented É still find Zenith first.
        val zenith = search("ZÉNITH")
        assertEquals("Zenith", zenith.first())
        // The exact match gets tier 7, and every other result gets tier 3 or lower.
        assertEquals(7, searchGlossary(activity, "zenith", Locale.US).first().matchTier)
        assertTrue(searchGlossary(activity, "zenith", Locale.US).drop(1).all { it.matchTier <= 3 })
        // "giant": "Red giant" starts a word of its term, "Supergiant" only holds it
        val giant = search("giant")
        assertTrue(giant.indexOf("Red giant") < giant.indexOf("Supergiant"))
        // A blank query returns no results rather than every term.
        assertEquals(emptyList<String>(), search("  "))
    }
}
