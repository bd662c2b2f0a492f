/*
 * Tests the help centre in three ways. The first two take HelpCenterViewModel from a
 * ViewModelProvider on a created ComposeNavigationActivity, so the model comes from that
 * activity's factory. The first renders HelpCenterScreen in a bare activity, types a query and
 * clicks an entry. The second only sets queries on the view model and reads the routes of the
 * entries it lists. The third launches the whole app on a help_center route, scrolls the results
 * until the wanted entry shows and clicks it. Every wait polls: sleep 20 ms, flush snapshot
 * changes, idle the main looper for 100 ms.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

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
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Help centre: a typed query lists the matching entry, opening it hands the entry on and
 * keeps the query among the recent ones. The view model comes from the launcher's Hilt factory.
 * From the launcher, a topic link's query lists its entries, and an entry of the notification
 * settings opens them on its tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class HelpCenterScreenTest {
    /**
     * Bare activity that hosts the screen in the first test.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Created but not started; it is the ViewModelStoreOwner whose factory supplies the view
     * model.
     */
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Depth-first search of the unmerged semantics tree for the first node whose own text equals
     * the given text, or null if none does.
     */
    private fun find(text: String): SemanticsNode? {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
            else n.children.firstNotNullOfOrNull(::find)
        return find((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun aTypedQueryOpensItsEntryAndIsKeptAsRecent() {
        val model = ViewModelProvider(graph)[HelpCenterViewModel::class.java]
        var opened: HelpEntry? = null
        activity.setContent {
            MOTheme {
                HelpCenterScreen(onDismiss = {}, onSelect = { opened = it }, onDirectAction = {}, onQueryChange = { _, _ -> }, viewModel = model)
            }
        }
        settle()
        // Sets the query state directly, as typing would; the app-language entry's title is
        // expected among the results for "translation".
        model.queryState.value = "translation"
        val title = activity.getString(R.string.app_language)
        // Up to 300 polls, each a 20 ms sleep plus a settle, until the title is listed.
        repeat(300) { if (find(title) == null) { Thread.sleep(20); settle() } }

        var node = find(title) ?: error("no '$title' listed")
        // The text node itself may not be clickable, so climb through parents until one has
        // OnClick, and fail if the root is reached first.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$title' is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // onSelect received the entry with this id.
        assertEquals("settings.language", opened?.id)
        // Polls again, because the query can show up among the recent ones only after the click
        // was handled.
        repeat(300) { if ("translation" !in model.uiState.value.recentQueries) { Thread.sleep(20); settle() } }
        assertTrue("translation" in model.uiState.value.recentQueries)
    }

    /**
     * The backup and privacy entries lead where those items are: the settings' backup section, the About screen;
     * the app's screens, location and telescope entries are listed too (a day-night map query finds the Earth map).
     */
    @Test
    fun backupAndPrivacyEntriesOpenWhereTheirItemsAre() {
        val model = ViewModelProvider(graph)[HelpCenterViewModel::class.java]
        // Collects uiState while the four queries run, so the state has an active subscriber; it
        // is cancelled before the asserts.
        val collector = kotlinx.coroutines.GlobalScope.launch { model.uiState.collect {} }
        fun routesFor(query: String): Map<String, String> {
            model.queryState.value = query
            // Waits until the state reflects this very query and has entries, so a list left over
            // from the previous query is not read.
            repeat(300) { if (model.uiState.value.query != query || model.uiState.value.entries.isEmpty()) { Thread.sleep(20); settle() } }
            // Maps each entry id to its route; if an id repeats, the last entry wins.
            return model.uiState.value.entries.associate { it.id to it.route }
        }
        val backup = routesFor("backup")
        val privacy = routesFor("privacy")
        val earthMap = routesFor("day night map")
        val diagnostics = routesFor("protocol capabilities")
        collector.cancel()
        assertEquals("earth_map", earthMap["app.earth_map"])
        // The route carries its scroll target in its query string.
        assertEquals("telescope_control?scrollTo=mount_diagnostics", diagnostics["telescope.mount_diagnostics"])
        assertEquals("settings?section=backup", backup["settings.backup_location_catalogs"])
        assertEquals("settings?section=backup", backup["settings.restore_location_catalogs"])
        assertEquals("about", privacy["settings.privacy_policy"])
    }

    @Test
    fun aTopicLinkListsItsEntriesAndOneOpensTheNotificationSettingsOnItsTab() = LaunchedApp().use { app ->
        val iss = app.activity.getString(R.string.iss_notifications_title)
        // The title is URI-encoded so that spaces and symbols survive in the route's query.
        app.open("help_center?query=" + android.net.Uri.encode(iss))
        // The results list lays out the rows in view: scroll it until the entry shows
        val header = app.activity.getString(R.string.category_dashboard_features)
        // The category header showing means the results are listed.
        app.waitFor { it == header }
        val root = (app.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        var index = 0
        // At most 60 scroll steps; each one scrolls the results list to the next index until the
        // entry's title is among the shown texts.
        while (iss !in app.texts() && index < 60) {
            // The node scrolled is the last one, in depth-first order, that has ScrollToIndex and
            // holds the header text below it: the results list, not some other scroller.
            all(root.semanticsOwner.unmergedRootSemanticsNode).last { SemanticsActions.ScrollToIndex in it.config && all(it).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == header } } }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(index++)
            app.idle()
        }
        app.click(iss)
        val nextPassOnly = app.activity.getString(R.string.notifications_iss_next_pass_only)
        // Clicking the entry opens the notification settings on the tab that holds the
        // next-pass-only option.
        assertTrue(app.texts().toString(), nextPassOnly in app.waitFor { it == nextPassOnly })
    }
}
