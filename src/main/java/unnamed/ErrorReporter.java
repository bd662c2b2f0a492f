/*
 * Logs message through Timber at error level, passing throwable first as Timber's signature
 * expects.
 */
package unnamed;

import timber.log.Timber;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(String message, Throwable throwable) {
        Timber.Forest.e(throwable, message);
    }
}
