/*
 * Runs one of two lookups for a transport context inside a synchronization guard's critical
 * section. Kind 0 calls b1 on the uploader's field c, and any other kind calls A1; execute returns
 * that result as is.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadSection implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadSection(Uploader uploader, TransportContext transportContext, int i) {
        this.kind = i;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                return this.uploader.c.b1(this.transportContext);
            default:
                return this.uploader.c.A1(this.transportContext);
        }
    }
}
