/*
 * Runs one of three tasks against a shared CameraPresenceProvider, chosen by the variant fixed at
 * construction. Variant 0 walks the provider's identifier collection k. Variant 1 replaces any
 * pending refresh future while holding the provider's lock d. Any other value copies k into a set.
 */
package unnamed;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Future;

import kotlin.collections.CollectionsKt;

public final class CameraPresenceRunnable implements Runnable {
    // Selects which presence task this instance runs
    public final int variant;
    public final CameraPresenceProvider provider;

    public CameraPresenceRunnable(CameraPresenceProvider cameraPresenceProvider, int variant) {
        this.variant = variant;
        this.provider = cameraPresenceProvider;
    }

    /**
     * Fixes the variant at 2, so run() takes the default branch.
     */
    public CameraPresenceRunnable(CameraPresenceProvider cameraPresenceProvider, LifecycleCameraProviderImpl lifecycleCameraProviderImpl) {
        this.variant = 2;
        this.provider = cameraPresenceProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        CameraPresenceProvider cameraPresenceProvider = this.provider;
        switch (i) {
            case 0:
                // Each CameraIdentifier in k is passed to b as its a() value, one at a time in
                // iteration order.
                Iterator it = cameraPresenceProvider.k.iterator();
                while (it.hasNext()) {
                    cameraPresenceProvider.b(((CameraIdentifier) it.next()).a());
                }
                break;
            case 1:
                int ignored = CameraPresenceProvider.p;
                // Cancelling the stored future and calling e happen under one lock, so another
                // thread holding d cannot step in between the two.
                synchronized (cameraPresenceProvider.d) {
                    Future future = cameraPresenceProvider.e;
                    if (future != null) {
                        // cancel(false) does not interrupt a task that is already running; it only
                        // keeps one that has not yet started from running.
                        future.cancel(false);
                    }
                    Logger.a("CameraPresencePrvdr", "Starting new refresh-with-retries sequence.");
                    cameraPresenceProvider.e(3, cameraPresenceProvider.k);
                }
                break;
            default:
                Set identifiers = CollectionsKt.toSet(cameraPresenceProvider.k);
                if (!((Collection) identifiers).isEmpty()) {
                    identifiers.getClass();
                }
                break;
        }
    }
}
