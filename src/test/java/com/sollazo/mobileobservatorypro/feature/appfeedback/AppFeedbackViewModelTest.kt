/*
 * Drives the feedback view model against a local API server whose files live in a temporary
 * folder, pointing the API base URL at it through a system property set before each send. A submit
 * completes asynchronously, so awaitDone idles the Robolectric main looper and polls the UI state
 * until submitting has ended with either success or an error. The posted body is read back from a
 * file under the folder. The property is cleared after each test so that later tests do not
 * inherit the address.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.feature.appfeedback.data.service.AppFeedbackService
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackUiState
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackViewModel
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppRatingDraft
import java.io.File
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/** The feedback form's answers go to the feedback endpoint; a failed send shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppFeedbackViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val folder: File = Files.createTempDirectory("api").toFile()
    /**
     * Serves requests from the temporary folder, which is also where the posted body is read from;
     * stop closes it.
     */
    private val server = LocalApiServer(folder, 0)

    @After
    fun stop() {
        server.close()
        // Clearing the property keeps this test's server address out of any later test that reads
        // ApiConfig.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper on each round so posted state
     * updates land. It returns the first state that is no longer submitting and either succeeded
     * or carries an error; otherwise it fails the test.
     */
    private fun AppFeedbackViewModel.awaitDone(): AppFeedbackUiState {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val state = uiState.value
            if (!state.isSubmitting && (state.hasSubmitted || state.errorMessage != null)) return state
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        error("feedback not sent")
    }

    @Test
    fun answersArePostedAndTheFormResetsAndAFailedSendShowsTheError() {
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        val viewModel = AppFeedbackViewModel(app, AppFeedbackService(OkHttpClient()))
        // The draft holds upper-case choices, a null ease-of-use answer and padded text. The
        // checks below expect the choices lower-cased, the null sent as an empty string, the text
        // trimmed and the feedback type fixed to app_general.
        viewModel.submitRating(AppRatingDraft("GOOD", null, "FREQUENT_ISSUES", "  stars are too faint  "))
        assertEquals(AppFeedbackUiState(hasSubmitted = true), viewModel.awaitDone())

        // Reads back the JSON body the server stored for the feedback path; trim drops surrounding
        // whitespace before parsing.
        val sent = JSONObject(File(folder, "api/feedback.php").readText().trim())
        assertEquals("good", sent.getString("overall_experience"))
        assertEquals("", sent.getString("ease_of_use"))
        assertEquals("frequent_issues", sent.getString("performance_stability"))
        assertEquals("stars are too faint", sent.getString("written_feedback"))
        assertEquals("app_general", sent.getString("feedback_type"))

        // Resetting must return every field to the defaults, so that a second submit starts from a
        // clean form.
        viewModel.prepareSubmitAnother()
        assertEquals(AppFeedbackUiState(), viewModel.uiState.value)

        // Nothing listens on a port just freed
        val freePort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:$freePort")
        // This send goes to a port nothing listens on, so the connection fails. The view model
        // must report the app_feedback_error string and must not mark the form as submitted.
        viewModel.submitRating(AppRatingDraft(null, "VERY_EASY", null, ""))
        val failed = viewModel.awaitDone()
        assertEquals(app.getString(R.string.app_feedback_error), failed.errorMessage)
        assertTrue(!failed.hasSubmitted)
    }
}
