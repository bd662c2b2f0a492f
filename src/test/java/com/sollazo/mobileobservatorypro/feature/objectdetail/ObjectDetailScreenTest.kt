package com.sollazo.mobileobservatorypro.feature.objectdetail

import org.junit.Assert.assertEquals
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreen
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The object detail page opened on a planet shows its name, rise/set and visibility for the current place, its fun facts, and the observing lists holding it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObjectDetailScreenTest {
    private val userDir = System.getProperty("user.dir")
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // the view model comes from the launcher's Hilt factory, as the route's hiltViewModel() gets it
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    @Before
    fun loadSeries() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(activity)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    private fun texts(): List<String> {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun collect(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::collect)
        return collect((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun venusFromTheArcticInDecemberNeverRises() {
        val viewModel = ViewModelProvider(graph)[ObjectDetailViewModel::class.java]
        viewModel.jdPositionManager.setDatePosition(
            activity,
            DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Arctic", "UTC", 0f, 85f)),
        )
        runBlocking {
            viewModel.observingListsRepository.createListWithObjects(
                "Morning planets", null, arrayListOf<Pair<String, String?>>("ID10SolarSystem3" to "Venus"), ObservingPlanMetadata()
            )
        }
        // The image card's shimmer runs forever, and Robolectric's looper never idles under an endless
        // animation: the window's recomposer gets a policy that holds such animations (as compose's
        // own test rule does).
        @OptIn(InternalComposeUiApi::class)
        WindowRecomposerPolicy.withFactory({ view -> view.createLifecycleAwareWindowRecomposer(HoldInfiniteAnimations) }) {
            activity.setContent {
                MOTheme { ObjectDetailScreen("ID10SolarSystem3", "SolarSystem", onBack = {}, viewModel = viewModel) }
            }
        }
        val never = activity.getString(R.string.Never)
        val report = activity.getString(R.string.DoesNotRiseToday)
        texts()
        // The view model builds the object off the main thread; the page shows it once that is done.
        repeat(300) {
            if (viewModel.uiState.value.isLoading || viewModel.uiState.value.objectId.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val shown = texts()

        assertTrue(viewModel.uiState.value.toString() + shown, viewModel.uiState.value.objectName in shown)
        assertTrue(shown.toString(), never in shown)
        assertTrue(shown.toString(), report in shown)
        // the planet's fun facts come from the descriptions database (object_descriptions.db, en_funfacts)
        assertEquals(listOf("Venus rotates backwards, so the Sun rises in the west there."), viewModel.uiState.value.funFacts)
        // the page's list card names the observing list holding the planet (the card lies below the fold)
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.listMemberships.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Morning planets"), viewModel.uiState.value.listMemberships.map { it.listName })
    }

    /** The page's list card adds the object to a new favourite list through the add-to-list sheet. */
    @Test
    @Config(qualifiers = "w411dp-h5000dp")
    fun theListCardAddsTheObjectToAFavouriteList() {
        LaunchedApp().use { app ->
            app.pay()
            app.open("object_detail/ID10SolarSystem6/SolarSystem")
            val add = activity.getString(R.string.favorite_lists_add_to_list)
            app.waitFor(30_000) { it == add }
            app.click(add)
            app.click(activity.getString(R.string.favorite_lists_create_new_list))
            app.type("Ringed planets")
            app.click(activity.getString(R.string.favorite_lists_create_and_add))
            val lists = ViewModelProvider(app.activity)[ObjectDetailViewModel::class.java].favoriteListsRepository
            fun holding() = runBlocking { lists.getListsContainingObjectFlow("ID10SolarSystem6").first() }
            val end = System.currentTimeMillis() + 20_000
            while (holding().isEmpty() && System.currentTimeMillis() < end) app.idle()
            val ids = holding()
            assertEquals(listOf("Ringed planets"), runBlocking { lists.getAllListsFlow().first() }.filter { it.id in ids }.map { it.name })
        }
    }

    /**
     * Saturn's page shows the day's visibility bar and the next key dates for the place and date; its
     * focus button ("Show in sky view") asks for the time and opens the sky view at it.
     */
    @Test
    @Config(qualifiers = "w411dp-h5000dp")
    fun saturnsPageShowsItsDayAndKeyDatesAndOpensTheSkyView() {
        LaunchedApp().use { app ->
            app.pay()
            app.open("object_detail/ID10SolarSystem6/SolarSystem")
            val keyDates = activity.getString(R.string.next_key_dates_title)
            val shown = app.waitFor(90_000) { it == keyDates }
            assertTrue(shown.toString(), keyDates in shown && activity.getString(R.string.DayVisibility) in shown)
            app.click(activity.getString(R.string.center_in_sky_view))
            val now = activity.getString(R.string.CurrentTime)
            app.waitFor(60_000) { it == now }
            app.click(now)
            fun skyView(view: View): SkyViewOpenGL? = view as? SkyViewOpenGL
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { skyView(g.getChildAt(it)) } }
            val end = System.currentTimeMillis() + 60_000
            while (skyView(app.activity.window.decorView) == null && System.currentTimeMillis() < end) app.idle(200)
            assertTrue(skyView(app.activity.window.decorView) != null)
        }
    }

    /**
     * The page lists each event once; an event of its events card opens its detail, whose share opens the chooser with
     * the event's link; the page's menu opens a new observation log of the object.
     */
    @Test
    @Config(qualifiers = "w411dp-h5000dp")
    fun anEventOfThePageSharesItsLinkAndTheMenuLogsAnObservation() {
        LaunchedApp().use { app ->
            app.pay()
            app.open("object_detail/ID10SolarSystem6/SolarSystem")
            val title = activity.getString(R.string.object_events_title_with_name, "Saturn")
            // the events are listed (each with the time it is observable at); the first clickable node after the card's title is the first
            val observable = activity.getString(R.string.ObservableAt, "")
            app.waitFor(120_000) { it.startsWith(observable) }
            // the Sun's conjunction, found from each of the three start dates, is listed once
            val conjunction = activity.getString(R.string.SolarConjunctionTitle, "Saturn")
            assertEquals(app.texts().toString(), 1, app.texts().count { conjunction in it })
            var root = app.clickables().first()
            while (root.parent != null) root = root.parent!!
            fun after(node: SemanticsNode, passed: BooleanArray): SemanticsNode? {
                if (passed[0] && SemanticsActions.OnClick in node.config) return node
                if (title in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) passed[0] = true
                return node.children.firstNotNullOfOrNull { after(it, passed) }
            }
            app.click(checkNotNull(after(root, BooleanArray(1))) { app.texts().toString() })
            app.click(activity.getString(R.string.share))
            var chooser: Intent? = null
            val end = System.currentTimeMillis() + 30_000
            while (chooser == null && System.currentTimeMillis() < end) {
                app.idle(200)
                chooser = shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
            }
            val text = checkNotNull(chooser) { app.texts().toString() }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, "https://deeplinks.example/app/event?t=" in text)
            app.click(activity.getString(R.string.more_options))
            app.click("Log Observation")
            val create = activity.getString(R.string.observation_log_create_title)
            val shown = app.waitFor(20_000) { it == create }
            assertTrue(shown.toString(), create in shown && "Saturn" in shown)
        }
    }

    private object HoldInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }
}
