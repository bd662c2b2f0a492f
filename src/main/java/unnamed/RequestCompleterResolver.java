/*
 * Attaches a future completer to a capture request. Kind 0 stores it in the request's e field and
 * any other kind stores it in f. The returned label is what CallbackToFutureAdapter uses to
 * describe the resulting future.
 */
package unnamed;

import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RequestCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final RequestWithCallback request;

    public RequestCompleterResolver(RequestWithCallback requestWithCallback, int i) {
        this.kind = i;
        this.request = requestWithCallback;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                // Each call replaces whatever completer was stored in that field before.
                this.request.e = completer;
                return "CaptureCompleteFuture";
            default:
                this.request.f = completer;
                return "RequestCompleteFuture";
        }
    }
}
