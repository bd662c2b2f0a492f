/*
 * Runs one of two unrelated deferred actions picked by kind, holding three untyped arguments and a
 * boolean. Kind 0 replaces a recorder's surface request and timebase. Any other kind hands a crash
 * event, its metadata and the flag to a session reporting coordinator.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Set;

public final class ReportingOrRecorderTask implements Runnable {
    public final int kind;
    /**
     * The meaning of target, request and timebase depends on kind. Each branch casts them, so a
     * wrong type throws ClassCastException when run, not when built.
     */
    public final Object target;
    public final Object request;
    public final Object timebase;
    public final boolean flag;

    public ReportingOrRecorderTask(Object target, Object request, Object timebase, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.request = request;
        this.timebase = timebase;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object timebaseArg = this.timebase;
        Object requestArg = this.request;
        Object targetArg = this.target;
        switch (kind) {
            case 0:
                Recorder recorder = (Recorder) targetArg;
                SurfaceRequest surfaceRequest = (SurfaceRequest) requestArg;
                Timebase timebase = (Timebase) timebaseArg;
                SurfaceRequest currentRequest = recorder.r;
                // The old request gets c() only if it is present and its h is not done. After
                // that, J, r and s are overwritten, and only then is j called with the new values.
                if (currentRequest != null && !currentRequest.h.isDone()) {
                    recorder.r.c();
                }
                recorder.J = flag;
                recorder.r = surfaceRequest;
                recorder.s = timebase;
                recorder.j(surfaceRequest, timebase, true);
                return;
            default:
                SessionReportingCoordinator.a((SessionReportingCoordinator) targetArg, (CrashlyticsReport.Session.Event) requestArg, (EventMetadata) timebaseArg, flag);
                return;
        }
    }
}
