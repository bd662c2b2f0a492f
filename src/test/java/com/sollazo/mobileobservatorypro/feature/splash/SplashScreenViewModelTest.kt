/*
 * Tests the splash two ways. In the first, the real SplashScreenViewModel runs start-up to
 * completion through AppInitializationRepositoryImpl. The test polls its state while idling the
 * main looper, records each new stage it sees, then checks the final state, the stage order and
 * the preferences written. In the second, SplashScreenContent is drawn alone from a hand-made
 * failed state, and the Compose semantics tree is searched for the error text.
 */
package com.sollazo.mobileobservatorypro.feature.splash

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.splash.data.repository.AppInitializationRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppInitializationStatus
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.InitializationStage
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.GetVersionInfoUseCase
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.InitializeAppUseCase
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenContent
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenState
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash runs the start-up steps, then asks for the start screen and saves the version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashScreenViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun startUpRunsEveryStageThenAsksForTheMainScreenAndMarksTheInstallSeen() {
        // Runs on a bare Application whose default preferences start empty, which is why
        // isFirstInstall is expected below.
        val repository = AppInitializationRepositoryImpl(app)
        val viewModel = SplashScreenViewModel(InitializeAppUseCase(app, repository), GetVersionInfoUseCase(repository))
        val seen = mutableListOf<InitializationStage>()
        var state: SplashScreenState
        // Capped at 20 s so that a stuck start-up fails the assertions below instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.state.value
            // A stage is added only when it differs from the last one seen, so repeated reads of
            // one stage count once.
            state.initializationStatus?.stage?.let { if (seen.lastOrNull() != it) seen += it }
            // The sleep lets start-up work off the main thread advance between idles.
            Thread.sleep(10)
        } while (!state.shouldNavigateToMain && System.currentTimeMillis() < end)

        assertTrue(state.shouldNavigateToMain)
        assertFalse(state.isLoading || state.shouldNavigateToLocation)
        assertEquals(app.getString(R.string.init_complete), state.initializationStatus!!.message)
        assertEquals(100, state.initializationStatus!!.progress)
        // Polling sees the stages in their order; the short ones may pass between two reads, the
        // database step (seconds of progress messages) and the last one are always seen
        assertEquals(seen.sortedBy { it.ordinal }, seen)
        assertTrue(seen.containsAll(listOf(InitializationStage.INITIALIZING_DATABASES, InitializationStage.COMPLETED)))
        assertTrue(state.versionInfo!!.isFirstInstall)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The default of true makes a missing key fail; start-up must have written false.
        assertFalse(prefs.getBoolean("is_first_install", true))
        // The default of -1 likewise fails unless the version was stored.
        assertEquals(state.versionInfo!!.currentVersion, prefs.getInt("last_version", -1))
    }

    /** A start-up that fails shows its error on the splash, not the last step reached. */
    @Test
    fun aFailedStartUpShowsItsError() {
        // A bare ComponentActivity, because SplashScreenContent is drawn here without a view
        // model.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A step is given together with the error, so the error must show even when a step is
        // present.
        val step = AppInitializationStatus(InitializationStage.INITIALIZING_DATABASES, 40, "Loading catalogues", false)
        activity.setContent { SplashScreenContent(SplashScreenState(isLoading = false, initializationStatus = step, errorMessage = "Database missing")) }
        shadowOf(Looper.getMainLooper()).idle()
        // Inside the content view's compose host, the view that implements ViewRootForTest owns
        // the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Gathers the Text of every node depth-first over the unmerged tree, so text held by
        // nested nodes is found.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        assertTrue(texts(root.semanticsOwner.unmergedRootSemanticsNode).toString(), "Database missing" in texts(root.semanticsOwner.unmergedRootSemanticsNode))
    }
}
