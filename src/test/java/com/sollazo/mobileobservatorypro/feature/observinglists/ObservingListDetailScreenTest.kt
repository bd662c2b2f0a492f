/*
 * Composes the observing list detail screen in a plain activity, with view models taken from
 * launcher activities' Hilt factories, and works it through the semantics tree. A list is created
 * through the lists view model, then a second launcher activity carrying that listId yields the
 * detail view model, which adds two objects. The test then taps an object, edits a row's notes and
 * priority, sorts by name, removes an item and deletes the list, waiting after each step for the
 * screen or state to follow. Dialogs open in windows of their own, outside this tree, so their
 * confirm actions are called on the view model directly.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists

import android.content.Intent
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
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListSortOption
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the view models of the launcher's Hilt factory (the route's listId reaches the
 * detail view model as its saved state): a list's objects are shown, a tap opens an object's page,
 * a removed object leaves the list and a deleted list leaves the observing lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObservingListDetailScreenTest {
    /**
     * Started through setup() so setContent composes into a resumed activity; this one is only the
     * host of the screen under test.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Pushes snapshot writes and runs 100 ms of main-looper time; unlike the logs screen test it
     * forces no layout pass.
     */
    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Up to 300 rounds of 20 ms plus a settle each, about 6 s or more; the final assertion fails
     * if the condition still does not hold.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) { if (!done()) { Thread.sleep(20); settle() } }
        assertTrue("state not reached", done())
    }

    /**
     * Resolves the Compose root fresh on each call, so it reflects the content set by setContent.
     */
    private fun root(): SemanticsNode {
        val compose = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Gathers every text and content description depth-first in tree order; the sort check
     * compares indexes in this order.
     */
    private fun texts(): List<String> {
        val all = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            all += n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { all += it }
            n.children.forEach(::walk)
        }
        walk(root())
        return all
    }

    /** Taps the nearest clickable node holding [text] (as text or description), the first one on screen. */
    private fun tap(text: String) {
        // Matches exact texts, or descriptions containing the string as a whole entry, and keeps
        // every match, so the first in tree order is tapped.
        val found = mutableListOf<SemanticsNode>()
        fun find(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)) found += n
            n.children.forEach(::find)
        }
        find(root())
        var node = found.firstOrNull() ?: error("no '$text' on screen: ${texts()}")
        // Climbs from the matched node to the nearest ancestor with a click action, failing at the
        // root if there is none.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aListShowsItsObjectsOpensThemAndLosesRemovedOnes() {
        // Only created; this activity provides the lists view model and its Hilt factory.
        val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
        val lists = ViewModelProvider(graph)[ObservingListsViewModel::class.java]
        lists.saveList("Jupiter night", null)
        await { lists.uiState.value.lists.any { it.name == "Jupiter night" } }
        // The list's id is known only after the save, so it is read from the state that the wait
        // above confirmed.
        val listId = lists.uiState.value.lists.first { it.name == "Jupiter night" }.id

        val route = Robolectric.buildActivity(
            ComposeNavigationActivity::class.java,
            Intent(screen, ComposeNavigationActivity::class.java).putExtra("listId", listId),
        ).create().get()
        // Taken from the activity launched with the listId extra, so this detail view model works
        // on the new list.
        val detail = ViewModelProvider(route)[ObservingListDetailViewModel::class.java]
        detail.addObjectToList("ID10SolarSystem5", "Jupiter")
        detail.addObjectToList("M31", "Andromeda Galaxy")
        var opened: Pair<String, String>? = null
        var deleted = false
        screen.setContent {
            MOTheme {
                ObservingListDetailScreen(
                    listName = "Jupiter night", onBackClick = {}, onEditClick = {}, onDeleteClick = { deleted = true },
                    onObjectClick = { id, type -> opened = id to type }, isPremium = true, onPlanetsClick = {},
                    onExportClick = {}, onAddClick = {}, onObjectSelected = { _, _ -> }, onAddObjectClick = { _, _, _ -> },
                    emptyContent = { _, _, _ -> }, viewModel = detail,
                )
            }
        }
        await { texts().containsAll(listOf("Jupiter", "Andromeda Galaxy")) }

        tap("Jupiter")
        // The click reports the object id together with the type the screen works out for it.
        assertEquals("ID10SolarSystem5" to "SolarSystem", opened)

        // a row's edit opens the notes and priority editor; its Save (a window of its own) stores both
        tap(screen.getString(R.string.observing_lists_item_edit_notes))
        // Reading editingItem with !! assumes the tap above set it; the test then sets the notes
        // through the view model, as the dialog is not in this tree.
        val editing = detail.uiState.value.editingItem!!
        assertTrue(detail.uiState.value.showEditNotesDialog)
        detail.saveItemEdit(editing, "  Great Red Spot at 22h  ", ObservingListItem.Priority.MUST_SEE)
        // Expects the saved notes trimmed and the must-see priority label shown on the row.
        await { texts().containsAll(listOf("Great Red Spot at 22h", screen.getString(R.string.observing_lists_priority_must_see))) }
        assertEquals(false, detail.uiState.value.showEditNotesDialog)

        // by name: Andromeda Galaxy comes first; its row's remove asks before the item goes
        detail.setSortOption(ObservingListSortOption.NAME)
        // Andromeda's index must fall in 0 until Jupiter's: with 3 and 7, 3 is in 0..6 and passes;
        // if Andromeda is gone, -1 fails.
        await { texts().indexOf("Andromeda Galaxy") in 0 until texts().indexOf("Jupiter") }
        // The first Remove in tree order is Andromeda's row after the name sort, as the next
        // assertion checks.
        tap(screen.getString(R.string.remove))
        assertEquals("M31", detail.uiState.value.itemToDelete?.objectId)
        detail.confirmDeleteItem() // the dialog's confirm button (the dialog is a window of its own)
        await { "Andromeda Galaxy" !in texts() }
        // Checks the view model's items as well as the screen, so only the Jupiter item is left
        // stored.
        assertEquals(listOf("ID10SolarSystem5"), detail.uiState.value.items.map { it.objectId })

        detail.deleteList { deleted = true }
        // Waits for the callback and for the list to leave the lists view model, which reads the
        // same storage.
        await { deleted && lists.uiState.value.lists.none { it.id == listId } }
    }

    /** From the graph: the list's add button opens the search, where an object is found to be added. */
    @Test
    fun theAddButtonOpensTheSearch() = LaunchedApp().use { launched ->
        launched.idle()
        launched.pay()
        // The route carries list id 1 and its name in the path, as the app's navigation takes it.
        launched.open("observing_list_detail/1?listName=Night")
        val add = launched.activity.getString(R.string.observing_lists_add_to_list)
        val detail = launched.waitFor { it == add } // the new screen may take a while to come on a slow machine
        assertTrue(detail.toString(), add in detail)
        launched.click(add)
        val area = launched.activity.getString(R.string.search_mode_area)
        // Waits for the search mode text that shows the add button has opened the search.
        val shown = launched.waitFor { it == area }
        assertTrue(shown.toString(), area in shown)
    }
}
