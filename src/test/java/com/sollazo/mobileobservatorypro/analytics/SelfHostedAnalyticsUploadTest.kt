/*
 * Runs SelfHostedAnalyticsUploadWorker.doWork against a local HTTP server. The server's address is
 * passed through the ApiConfig base URL system property, and events are queued in
 * SelfHostedAnalyticsQueueStorage beforehand. In one test the server saves the request body under
 * the temporary folder, and the test checks the event names and that the queue is now empty. In
 * the other test the server is closed before use, and the worker must answer retry and keep the
 * event queued.
 */
package com.sollazo.mobileobservatorypro.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import java.io.File
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfHostedAnalyticsUploadTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val folder: File = Files.createTempDirectory("api").toFile()
    /**
     * This is the same queue storage the worker reads for the same application, so events appended
     * here are the ones it uploads.
     */
    private val storage = SelfHostedAnalyticsQueueStorage(app)

    @After
    fun clearBaseUrl() {
        // Clears the base URL so a server address from one test does not carry over to the next.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    private fun worker(): CoroutineWorker {
        // The worker's upload uses none of the WorkManager services, so they stay null.
        val params = WorkerParameters::class.java.constructors.single().newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.Unconfined, null, null, null, null
        ) as WorkerParameters
        return SelfHostedAnalyticsUploadWorker(app, params)
    }

    /**
     * A minimal event that has just a name and a platform.
     */
    private fun event(name: String) = JSONObject().put("event_name", name).put("platform", "android")

    @Test
    fun queuedEventsAreUploadedToTheServerAndLeaveTheQueue() = runBlocking {
        // Port 0 lets the system choose a free port, and baseUrl reports the chosen one. use
        // closes the server even when an assertion fails.
        LocalApiServer(folder, 0).use { server ->
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
            storage.appendEvents(listOf(event("app_open"), event("object_viewed")))

            // doWork is called directly instead of through WorkManager, so the result comes back
            // from this call.
            assertEquals(ListenableWorker.Result.success(), worker().doWork())

            // The server wrote the request body it received into this file. The events array keeps
            // the order in which they were queued.
            val received = File(folder, "api/analytics.php").readText()
            val events = JSONObject(received.trim()).getJSONArray("events")
            assertEquals(listOf("app_open", "object_viewed"), (0 until events.length()).map { events.getJSONObject(it).getString("event_name") })
            // Checks that the uploaded events have left the queue.
            assertTrue(storage.peekBatch(10).isEmpty())
        }
    }

    @Test
    fun failedUploadKeepsTheEventsAndRetries() = runBlocking {
        // The server is opened and closed at once only to get an address that no longer accepts
        // connections.
        val server = LocalApiServer(folder, 0)
        val deadUrl = server.baseUrl()
        server.close()
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, deadUrl)
        storage.appendEvents(listOf(event("app_open")))

        assertEquals(ListenableWorker.Result.retry(), worker().doWork())
        // Checks that the event still waits in the queue after the failed upload.
        assertEquals(listOf("app_open"), storage.peekBatch(10).map { it.getString("event_name") })
    }
}
