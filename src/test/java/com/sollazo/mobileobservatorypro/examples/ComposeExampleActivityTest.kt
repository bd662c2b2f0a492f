/*
 * Starts the Compose example activity on the real MobileObservatoryApplication and runs the main
 * looper so its composition is applied. It then walks the unmerged semantics tree from the Compose
 * root and collects every Text value. The check is that one of them is the card's "Jetpack Compose
 * Enabled!" line.
 */
package com.sollazo.mobileobservatorypro.examples

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The manifest's Compose example activity starts through its Hilt base on the real Application and shows its card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ComposeExampleActivityTest {
    @Test
    fun showsTheDesignSystemCard() {
        val activity = Robolectric.buildActivity(ComposeExampleActivity::class.java).setup().get()
        // Runs work posted to the main looper, which includes the first composition.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, and its own first child is the
        // Compose root that implements ViewRootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        val texts = mutableListOf<String>()
        // Depth-first, collecting each node's Text values; the unmerged tree keeps texts that
        // merging would fold into a parent.
        fun walk(node: SemanticsNode) {
            texts += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        // The failure message lists every text found.
        assertTrue(texts.toString(), "Jetpack Compose Enabled!" in texts)
    }
}
