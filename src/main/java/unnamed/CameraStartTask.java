/*
 * Holds the inputs of one camera start attempt. When run, it hands the next attempt to the stored
 * executor: it builds an androidx.camera.core.b with the attempt count raised by one and the same
 * timeout, context, CameraX, completer and executor, and submits it. run does nothing else.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraStartTask implements Runnable {

    public final CameraX cameraX;
    public final Executor executor;
    public final long timeoutMillis;
    public final int attempt;
    public final Context context;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraStartTask(int attempt, long timeoutMillis, Context context, CameraX cameraX, CallbackToFutureAdapter.Completer completer, Executor retryExecutor) {
        this.cameraX = cameraX;
        this.executor = retryExecutor;
        this.timeoutMillis = timeoutMillis;
        this.attempt = attempt;
        this.context = context;
        this.completer = completer;
    }

    public final void run() {
        // Example: a task built with attempt 2 builds its successor with 3. The timeout is carried
        // over unchanged.
        int nextAttempt = this.attempt + 1;
        long nextTimeout = this.timeoutMillis;
        Context context = this.context;
        CameraX cameraX = this.cameraX;
        CallbackToFutureAdapter.Completer completer = this.completer;
        Executor executor = this.executor;
        // The executor is used to run the new object and is also passed into it.
        executor.execute(new androidx.camera.core.b(nextAttempt, nextTimeout, context, cameraX, completer, executor));
    }
}
