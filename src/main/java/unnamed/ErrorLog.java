/*
 * Sends message to Timber as an error-level log with no throwable.
 */
package unnamed;

import timber.log.Timber;

public final class ErrorLog {
    private ErrorLog() {}

    public static void log(String message) {
        Timber.Forest.e(message);
    }
}
