package com.sollazo.mobileobservatorypro.navigation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import com.sollazo.billing.manager.PremiumPreferences
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Test helper: starts the launcher activity (the test class runs with
 * `@Config(application = MobileObservatoryApplication::class)`), opens a route of the graph through
 * the app's own navigator, as a screen or a notification does, and reads the texts on screen.
 * Frames come as idle() moves the clock, so screens with endless animations (the paywall) settle.
 */
class LaunchedApp : AutoCloseable {
    // Robolectric attaches the activity to the Application's own base context unless told to make it an activity
    // context, as a device does (Activity.getDisplay throws on the former; the 3D screen reads the display's rotation)
    private val scenario = System.setProperty("robolectric.createActivityContexts", "true").let {
        try { ActivityScenario.launch(ComposeNavigationActivity::class.java) } finally { System.clearProperty("robolectric.createActivityContexts") }
    }
    val activity: ComposeNavigationActivity = run {
        var launched: ComposeNavigationActivity? = null
        scenario.onActivity { launched = it }
        launched!!
    }

    init {
        // Robolectric's running vsync moves the clock on and delivers the next frame at once, so an
        // endless animation (the paywall's background) never lets the looper go idle. Paused, a
        // frame comes each time idle() moves the clock past the next vsync. Pausing before the
        // launch leaves the new window without its first frame.
        ShadowChoreographer.setPaused(true)
    }

    private val root: ViewRootForTest
        get() = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

    /** The activity's compose root, then those of the windows open over it (dialogs, bottom sheets). */
    private val roots: List<ViewRootForTest>
        get() {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
            fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            return (listOf(root) + windows.mapNotNull(::find)).distinct()
        }

    /**
     * Runs the main looper (and Compose's snapshots) for [millis] of clock time. Robolectric does
     * not draw, and Compose measures changed content (the NavHost's new screen) when drawing, so
     * each step measures and lays out the compose root itself.
     */
    fun idle(millis: Long = 200) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            roots.forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Opens [route] (e.g. "earth_map", "favorites") through MobileObservatoryNavigator. */
    fun open(route: String) {
        activity.navigator.navigateToComposeRoute(route)
        // Long enough for the NavHost's change of screen to end
        idle(1000)
    }

    /** The texts of every semantics node on screen ([shownOnly]: leaving out a pane that is not laid out, as a closed drawer). */
    fun texts(shownOnly: Boolean = false): List<String> {
        val all = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            if (shownOnly && SemanticsProperties.PaneTitle in node.config && node.boundsInRoot.isEmpty) return
            all += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { all += it }
            node.children.forEach(::walk)
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /** Whether a window shows an indeterminate progress indicator (the app is still at work: a search, a load). */
    fun busy(): Boolean {
        fun busy(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate || node.children.any(::busy)
        return roots.any { busy(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Clicks the node that shows [text] or is described by it (the nearest clickable node holding
     * it), in the topmost window that has one.
     */
    fun click(text: String) {
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val here = if (SemanticsActions.OnClick in node.config) node else clickable
            if (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) return here
            if (text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        val target = roots.asReversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }
            ?: return press(text)
        target.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Presses the screen's control that shows [text] and takes no click (it reads the pointer only) as a finger does: down, then up at its centre. */
    fun press(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { (text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) && !it.boundsInRoot.isEmpty }
                ?: node.children.firstNotNullOfOrNull(::find)
        // a node left no room (the collapsed sky card's rail on a small screen) has empty bounds: a press at its centre would land elsewhere
        val centre = checkNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "nothing laid out on screen shows '$text'" }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        touch(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        touch(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        idle()
    }

    /** Scrolls the scrollable panes on screen down until [text] shows (a lazy list composes only the rows it shows). */
    fun scrollTo(text: String) {
        fun scrollables(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.ScrollBy in it.config }) + node.children.flatMap(::scrollables)
        repeat(30) {
            if (text in texts(shownOnly = true)) return
            roots.flatMap { scrollables(it.semanticsOwner.unmergedRootSemanticsNode) }.forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 500f) }
            idle()
        }
        error("nothing shows '$text'")
    }

    /** Types [text] into the text field of the topmost window that has one (a screen's or a sheet's). */
    fun type(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull(::find)
        val field = checkNotNull(roots.asReversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }) { "no text field" }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * Clicks the last action of the screen's top bar (an overflow button shows an icon alone, no
     * text): the clickable node furthest right in the row of the bar's back button.
     */
    fun clickTopBarEnd() {
        val clickable = clickables()
        val back = clickable.first { node ->
            node.children.any { "Navigate back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } ||
                "Navigate back" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.boundsInRoot
        val target = clickable.filter { kotlin.math.abs(it.boundsInRoot.center.y - back.center.y) < back.height / 2 && it.boundsInRoot.width <= back.width * 1.5f }
            .maxBy { it.boundsInRoot.right }
        target.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** The clickable nodes of the screen's own window (a button that shows an icon alone is found by its place). */
    fun clickables(): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { clickable ->
        fun walk(node: SemanticsNode) {
            if (SemanticsActions.OnClick in node.config) clickable += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** The activity's compose root view, to which [touch] sends its events. */
    val rootView: View get() = root.view

    /** Sends [event] (in the compose root's coordinates) to the screen as the finger's touch does, then idles 50 ms. */
    fun touch(event: MotionEvent) {
        root.view.dispatchTouchEvent(event)
        event.recycle()
        idle(50)
    }

    /** Taps, as a finger does, the centre of the screen's node described by [text] (a button that takes pointer input but no click action). */
    fun tap(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } ?: node.children.firstNotNullOfOrNull(::find)
        val at = checkNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "nothing shows '$text'" }.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        touch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle()
    }

    /** Idles (up to [millis]) until a text on screen satisfies [found]; returns the texts then shown. */
    fun waitFor(millis: Long = 10_000, found: (String) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + millis
        var shown = texts()
        while (shown.none(found) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(100)
            shown = texts()
        }
        return shown
    }

    override fun close() {
        // pay() stores the paid status in the one DataStore of the test JVM: the next app starts unpaid.
        runBlocking { PremiumPreferences(activity.applicationContext).clear() }
        scenario.close()
    }
}
