/*
 * Hands a CallbackToFutureAdapter completer to a camera DeferrableSurface, storing it in one of
 * two surface fields chosen by kind. It returns a tag string that names the resulting future in
 * its description.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceResolver(DeferrableSurface deferrableSurface, int i) {
        this.kind = i;
        this.surface = deferrableSurface;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DeferrableSurface surface = this.surface;
        switch (this.kind) {
            case 0:
                Size size = DeferrableSurface.SIZE_UNDEFINED;
                // The write happens while holding the monitor of surface.a, so it is ordered with
                // any other code that synchronizes on that same object.
                synchronized (surface.a) {
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            // Any kind other than 0 takes this path and stores the completer in f instead of d.
            default:
                Size size2 = DeferrableSurface.SIZE_UNDEFINED;
                synchronized (surface.a) {
                    surface.f = completer;
                }
                return "DeferrableSurface-close(" + surface + ")";
        }
    }
}
