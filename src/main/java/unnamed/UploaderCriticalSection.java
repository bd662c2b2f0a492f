/*
 * A critical section that passes the uploader's event store, through l2, the sum of uploader.g.a()
 * and the captured delay together with the transport context.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final long delay;

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, long delay) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = this.uploader;
        // c is the EventStore field that TaskRunnable also reads; the sum is computed when the
        // section runs, not at construction.
        uploader.c.l2(uploader.g.a() + delay, transportContext);
        // Returns null; the only effect is the l2 call.
        return null;
    }
}
