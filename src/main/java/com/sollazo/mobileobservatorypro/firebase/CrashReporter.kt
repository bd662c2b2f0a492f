/*
 * Decides whether a throwable is a routine network failure, and reports other errors to
 * Crashlytics with context. Each record function sets custom keys through setContextKey, which
 * passes them to FirebaseConfig.setCrashlyticsKey. It then adds a breadcrumb and finally calls
 * recordException, so the keys and breadcrumb are in place before the exception is sent. Only
 * recordNetworkError checks isExpectedNetworkError, and it returns early when that check matches.
 * Every public function catches its own exceptions and logs them to Timber, so a reporting failure
 * never reaches the caller.
 */
package com.sollazo.mobileobservatorypro.firebase

import timber.log.Timber
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

object CrashReporter {

    // Walks the cause and suppressed chain, checking at most 32 distinct throwables.
    fun isExpectedNetworkError(throwable: Throwable): Boolean {
        // Tracks the throwables already examined so that a cycle in the cause or suppressed links
        // cannot loop forever; a Throwable compares by identity.
        val visited = mutableSetOf<Throwable>()
        val queue = ArrayDeque<Throwable>()
        queue.add(throwable)
        while (queue.isNotEmpty() && visited.size < 32) {
            val current = queue.removeFirst()
            if (!visited.add(current)) continue

            // Branch order matters because several types extend later ones: ConnectException is a
            // SocketException, the two SSL subtypes are SSLExceptions, and all of these are
            // IOExceptions, so each is caught by its most specific branch. For example, a
            // ConnectException is expected whatever its message, while a plain
            // SocketException("Connection reset") matches only because its lowercased text
            // contains "reset".
            val isExpected = when (current) {
                is CancellationException,
                is UnknownHostException,
                is SocketTimeoutException,
                is ConnectException,
                is SSLPeerUnverifiedException,
                is CertPathValidatorException,
                is CertificateException,
                is EOFException -> true

                is ProtocolException -> current.message?.lowercase()
                    ?.contains("unexpected end of stream") == true

                is SocketException ->
                    current.message?.lowercase()?.let { msg ->
                        msg.contains("reset") || msg.contains("abort") ||
                            msg.contains("broken pipe") || msg.contains("connection refused") ||
                            msg.contains("socket closed")
                    } ?: false

                is SSLHandshakeException ->
                    current.cause is SocketTimeoutException || isConnectionClosedMessage(current.message)

                is SSLException -> isConnectionClosedMessage(current.message)

                is IOException -> {
                    // The exception is matched by its simple class name rather than by type, so
                    // the class need not be on the classpath here; a message like "stream was
                    // reset: CANCEL" lowercases to contain "cancel" and counts as expected.
                    current.javaClass.simpleName == "StreamResetException" && current.message?.lowercase()
                        ?.let { it.contains("cancel") || it.contains("protocol_error") } == true
                }

                else -> false
            }

            if (isExpected) return true

            // This check runs for every throwable whose branch did not match, including types that
            // fall to else; for example, RuntimeException("Unable to connect to host") is expected
            // because its lowercased message contains "unable to connect".
            val msg = current.message?.lowercase()
            if (msg != null && (
                    msg.contains("connection interrupted") ||
                    msg.contains("internet connection") ||
                    msg.contains("connection timed out") ||
                    msg.contains("unable to connect") ||
                    msg.contains("network error occurred") ||
                    msg.contains("tls packet header")
                )
            ) return true

            // Adding the cause and then the suppressed throwables to a FIFO queue makes the walk
            // breadth-first, so the top throwable's direct links are examined before deeper ones.
            current.cause?.let { queue.addLast(it) }
            current.suppressed.forEach { queue.addLast(it) }
        }

        // Reached when nothing matched, or when 32 distinct throwables were examined, which leaves
        // any still queued unchecked.
        return false
    }

    /**
     * Case-insensitive substring test, used by both SSL branches above; a null message gives
     * false.
     */
    fun isConnectionClosedMessage(message: String?): Boolean {
        return message?.lowercase()?.let { m ->
            m.contains("closed by peer") || m.contains("connection closed") ||
            m.contains("connection abort") || m.contains("connection reset") ||
            m.contains("software caused connection abort") || m.contains("socket closed")
        } ?: false
    }


    /**
     * Logs to Timber first, then to Crashlytics only when getCrashlytics returns an instance,
     * which requires FirebaseInitializer to have succeeded. The inner catch handles Crashlytics
     * failures, and the outer one covers the Timber calls.
     */
    fun logBreadcrumb(message: String) {
        try {
            Timber.tag("CrashReporter").d("Breadcrumb: $message")
            val crashlytics = FirebaseConfig.getCrashlytics()
            if (crashlytics != null) {
                try {
                    crashlytics.log(message)
                    Timber.d("Message logged to Crashlytics: $message")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to log message to Crashlytics")
                }
            }
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to log breadcrumb")
        }
    }

    /**
     * Takes the value before the key, matching FirebaseConfig.setCrashlyticsKey; the verbose log
     * is written even when Crashlytics is unavailable, because that call then returns without
     * setting anything.
     */
    fun setContextKey(value: Any, key: String) {
        try {
            FirebaseConfig.setCrashlyticsKey(value, key)
            Timber.tag("CrashReporter").v("Context set: $key = $value")
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to set custom key: $key")
        }
    }

    fun recordNetworkError(
        operation: String,
        url: String,
        throwable: Throwable,
        additionalContext: Map<String, Any>?
    ) {
        try {
            // An expected error returns before any key is set, so nothing is recorded and the
            // network keys from an earlier report stay as they were.
            if (isExpectedNetworkError(throwable)) {
                Timber.tag("CrashReporter")
                    .d("Skipping Crashlytics report for expected network error: ${throwable.javaClass.simpleName} - ${throwable.message}")
                return
            }
            setContextKey(operation, "network_operation")
            setContextKey(url, "network_url")
            // Each extra entry gets a "network_" prefix; for example, "status" to 503 becomes key
            // "network_status" with the Int 503, and a null map adds nothing.
            additionalContext?.forEach { (key, value) ->
                setContextKey(value, "network_$key")
            }
            logBreadcrumb("Network error: $operation")
            recordException("Network error during $operation: ${throwable.message}", throwable)
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to log network error")
        }
    }

    /**
     * Unlike network errors, database, feature, download and OpenGL errors pass through no
     * expected-error filter and are always recorded.
     */
    fun recordDatabaseError(
        exception: Exception,
        operation: String,
        databaseName: String
    ) {
        try {
            setContextKey(operation, "database_operation")
            setContextKey(databaseName, "database_name")
            logBreadcrumb("Database error: $operation")
            recordException("Database error during $operation: ${exception.message}", exception)
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to log database error")
        }
    }

    fun recordFeatureError(
        exception: Exception,
        featureName: String,
        errorCategory: String,
        errorMessage: String
    ) {
        try {
            setContextKey(featureName, "feature_name")
            setContextKey(errorCategory, "error_category")
            logBreadcrumb("Error in $featureName: $errorCategory")
            recordException("[$featureName/$errorCategory] $errorMessage", exception)
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to log feature error")
        }
    }

    /**
     * A failed download of a catalog or asset; the address is added to the keys only when given.
     */
    fun recordDownloadFailure(
        downloadType: String,
        catalogName: String,
        throwable: Throwable,
        url: String?
    ) {
        try {
            setContextKey(downloadType, "download_type")
            setContextKey(catalogName, "download_catalog")
            if (url != null) setContextKey(url, "download_url")
            logBreadcrumb("Download failed: $downloadType ($catalogName)")
            recordException("Download of $catalogName failed during $downloadType: ${throwable.message}", throwable)
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to log download failure")
        }
    }

    fun recordOpenGlError(
        exception: Exception,
        operation: String,
        glVersion: String?,
        renderer: String?
    ) {
        try {
            setContextKey(operation, "opengl_operation")
            // A null version or renderer sets no key, which leaves any value from an earlier call
            // in place.
            if (glVersion != null) setContextKey(glVersion, "opengl_version")
            if (renderer != null) setContextKey(renderer, "opengl_renderer")
            logBreadcrumb("OpenGL error: $operation")
            recordException("OpenGL error during $operation: ${exception.message}", exception)
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to log OpenGL error")
        }
    }

    /**
     * Every record function ends here: the Timber error is always written, while
     * FirebaseConfig.logException does nothing when Crashlytics is unavailable.
     */
    fun recordException(message: String, throwable: Throwable) {
        try {
            Timber.tag("CrashReporter").e(throwable, message)
            FirebaseConfig.logException(message, throwable)
        } catch (e: Exception) {
            Timber.tag("CrashReporter").e(e, "Failed to record exception to Crashlytics")
        }
    }
}
