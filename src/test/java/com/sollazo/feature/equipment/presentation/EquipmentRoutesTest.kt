/*
 * Runs the whole app through LaunchedApp and works its Compose UI through the semantics tree.
 * nodes flattens the tree under the activity's content view, and texts gathers the text of a node
 * and all its descendants. type finds an editable node by a label in its subtree and sets its
 * text. The test opens add_telescope, checks the empty-form errors, fills and saves the form, then
 * opens equipment_select to find the saved name.
 */
package com.sollazo.feature.equipment.presentation

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Equipment: a telescope entered on the add_telescope route of the launcher is saved,
 * the form closes, and the equipment list (its selection form, equipment_select) shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class EquipmentRoutesTest {
    private fun LaunchedApp.nodes(): List<SemanticsNode> {
        // Assumes the content view's first child is a ViewGroup whose own first child is the
        // Compose root. Any other layout there makes these casts throw.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun LaunchedApp.type(label: String, value: String) {
        // Picks the first node in depth-first order that has a SetText action and whose subtree
        // contains the label.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    @Test
    fun aTelescopeAddedOnItsRouteIsListed() = LaunchedApp().use { app ->
        app.open("add_telescope")
        app.waitFor { it == "Aperture (mm)" }
        var save = app.nodes().first { "Save" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The Save text sits on a child node, so the loop climbs parents to the clickable button.
        // It throws via !! if no ancestor has OnClick.
        while (save.config.getOrNull(SemanticsActions.OnClick) == null) save = save.parent!!
        // Saved empty, the form stays and marks its three required fields: name, aperture, focal length.
        save.config[SemanticsActions.OnClick].action!!.invoke()
        // waitFor returns the shown texts, so counting the message checks that it appears once per
        // empty required field.
        assertEquals(3, app.waitFor { it == "Required to save" }.count { it == "Required to save" })
        app.type("Name", "Garden Dobsonian")
        app.type("Aperture (mm)", "203")
        app.type("Focal length (mm)", "1200")
        save.config[SemanticsActions.OnClick].action!!.invoke()
        // The save runs on the database's thread; the form closes once it is stored.
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, sleeping 20 ms and idling the app 100 ms per turn, until the
        // Aperture label is gone.
        while ("Aperture (mm)" in app.texts() && System.currentTimeMillis() < end) { Thread.sleep(20); app.idle(100) }
        assertTrue("the form closes after saving", "Aperture (mm)" !in app.texts())

        app.open("equipment_select")
        val shown = app.waitFor { it.contains("Garden Dobsonian") }
        assertTrue(shown.toString(), shown.any { it.contains("Garden Dobsonian") })
    }
}
