/*
 * Supplies the attach step for a CallbackToFutureAdapter future. It publishes the given completer
 * into a shared AtomicReference so other code can complete the future later, and returns a label
 * made from tag plus a suffix chosen by kind.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference completerRef;
    public final String tag;

    public SurfaceRequestResolver(AtomicReference completerRef, String tag, int kind) {
        this.kind = kind;
        this.completerRef = completerRef;
        this.tag = tag;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int currentKind = this.kind;
        String prefix = this.tag;
        AtomicReference reference = this.completerRef;
        switch (currentKind) {
            case 0:
                Range cancellationRange = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                // set replaces any completer already held, so a second attach into the same
                // reference leaves only the newer one reachable.
                reference.set(completer);
                return prefix.concat("-cancellation");
            case 1:
                Range statusRange = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                reference.set(completer);
                return prefix.concat("-status");
            // Kinds other than 0 and 1 use the -Surface suffix; a tag of Req gives Req-Surface.
            default:
                Range surfaceRange = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                reference.set(completer);
                return prefix.concat("-Surface");
        }
    }
}
