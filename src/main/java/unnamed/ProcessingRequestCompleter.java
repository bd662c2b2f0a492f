/*
 * A Runnable tied to one ProcessingRequest. Its kind code picks one of two message texts, each
 * passed to Logger.e with the tag "ProcessingRequest" and the request's a field. It then examines
 * the request's RequestWithCallback. In both branches run returns normally only when that object's
 * g field is true.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.impl.utils.Threads;
import androidx.core.util.Preconditions;

public final class ProcessingRequestCompleter implements Runnable {
    public final int kind;
    public final ProcessingRequest request;

    /**
     * The second argument is not stored.
     */
    public ProcessingRequestCompleter(ProcessingRequest request, Object ignored, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Logger.e("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + this.request.a);
                RequestWithCallback requestWithCallback = this.request.i;
                Threads.a();
                if (!requestWithCallback.g) {
                    throw null;
                }
                return;
            }
            default: {
                Logger.e("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + this.request.a);
                RequestWithCallback requestWithCallback = this.request.i;
                Threads.a();
                if (!requestWithCallback.g) {
                    // Only this branch passes isDone() of field c, with the message shown, to
                    // Preconditions.i and then calls b.
                    Preconditions.i(requestWithCallback.c.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    requestWithCallback.b();
                    throw null;
                }
                return;
            }
        }
    }
}
