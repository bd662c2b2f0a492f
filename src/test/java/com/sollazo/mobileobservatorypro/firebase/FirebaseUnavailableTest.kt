/*
 * Runs the Firebase entry points in a plain Application that has no Firebase configuration.
 * Initialization must report failure once and keep that result. Crash reporting, breadcrumbs and
 * the messaging auto-init sync must all return quietly. CrashReporter.isExpectedNetworkError
 * decides which network failures are treated as ordinary connectivity trouble rather than crashes.
 */
package com.sollazo.mobileobservatorypro.firebase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crash reporting and messaging where no Google services run: the app goes on without them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseUnavailableTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutFirebaseConfigurationReportsAndMessagingAreSkippedWithoutErrors() {
        // A plain Application carries no Firebase setup, so initialization fails.
        assertFalse(FirebaseInitializer.initialize(app))
        assertTrue(FirebaseInitializer.initializationFailed)
        assertFalse(FirebaseInitializer.initialize(app)) // no retry
        // With initialization failed, no Crashlytics instance is handed out.
        assertNull(FirebaseConfig.getCrashlytics())

        // None of these may throw into the caller
        CrashReporter.logBreadcrumb("opened sky view")
        CrashReporter.recordNetworkError("download", "http://127.0.0.1/x", IOException("HTTP 500"), mapOf("status" to 500))
        CrashReporter.recordDatabaseError(IllegalStateException("locked"), "install", "stars")
        // commit() writes synchronously, so the aurora switch is on before the sync reads it with
        // messaging unavailable.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("v4_aurora_notifications_enabled", true).commit()
        FirebaseMessagingAutoInitCoordinator(app).syncAutoInit()
    }

    @Test
    fun onlyUnexpectedNetworkFailuresCountAsCrashes() {
        assertTrue(CrashReporter.isExpectedNetworkError(UnknownHostException("api.example")))
        // Here the socket reset is the cause of a wrapping RuntimeException, so the check looks
        // past the outer exception.
        assertTrue(CrashReporter.isExpectedNetworkError(RuntimeException("load failed", SocketException("Connection reset"))))
        assertTrue(CrashReporter.isExpectedNetworkError(ProtocolException("unexpected end of stream on http://x")))
        assertTrue(CrashReporter.isExpectedNetworkError(SSLException("Read error: connection closed by peer")))
        // A socket error with this message counts as a crash, unlike the connection reset above.
        assertFalse(CrashReporter.isExpectedNetworkError(SocketException("Permission denied")))
        // An HTTP 500 counts as a crash even though it is an IOException.
        assertFalse(CrashReporter.isExpectedNetworkError(IOException("HTTP 500")))
        assertFalse(CrashReporter.isExpectedNetworkError(IllegalStateException("database locked")))
    }
}
