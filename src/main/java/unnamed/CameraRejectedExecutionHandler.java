/*
 * Handles tasks refused by a ThreadPoolExecutor by logging one error under the CameraExecutor tag;
 * the refused runnable is not run, retried or rethrown, so the submitter gets no exception.
 */
package unnamed;

import androidx.camera.core.CameraExecutor;
import androidx.camera.core.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        Logger.e("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
